// Stand-in for the library event whose packed position (c) q7.CoroutineBlock kind 12 hands to its block as an Offset.
package k2

class x_2(@JvmField val c: Long)
