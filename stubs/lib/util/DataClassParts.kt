// Forwarding definitions: the shared parts of a data class's hashCode (one hash step) and toString (its StringBuilder start and four more parts).
@file:JvmName("DataClassParts")

package util

fun toStringStart(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder = StringBuilder().append(a).append(b).append(c).append(d).append(e)

fun hashStep(hash: Int, factor: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * factor

fun appendParts(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
    builder.append(a).append(b).append(c).append(d)
}
