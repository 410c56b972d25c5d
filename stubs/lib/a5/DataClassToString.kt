// Forwarding definition: the StringBuilder start of data-class toString.
@file:JvmMultifileClass
@file:JvmName("b_2")

package a5

fun m(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder = StringBuilder().append(a).append(b).append(c).append(d).append(e)
