// Forwarding definitions: the helpers for data-class hashCode and toString.
@file:JvmMultifileClass
@file:JvmName("z_2")

package n

fun e(hash: Int, factor: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * factor

fun x(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
    builder.append(a).append(b).append(c).append(d)
}
