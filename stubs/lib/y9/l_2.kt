// Forwarding definitions: the release build's Java-callable forms of Kotlin's Collection.randomOrNull() and Iterable.joinToString with its defaults (mask bit 1: prefix, bit 2: postfix; limit and truncated are left at their defaults).
@file:JvmMultifileClass
@file:JvmName("l_2")

package y9

fun <T> q0(collection: Collection<T>): T? = collection.randomOrNull()

fun <T> j0(iterable: Iterable<T>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: ((T) -> CharSequence)?, mask: Int): String =
    iterable.joinToString(separator, if (mask and 2 != 0) "" else prefix!!, if (mask and 4 != 0) "" else postfix!!, transform = transform)
