// Stand-in: the first commit's names for Compose's Color.Black (b) and Color.White (f), as packed values Java can pass.
@file:JvmMultifileClass
@file:JvmName("t_2")

package x1

// Color.Black.value and Color.White.value as packed longs
const val b: Long = -72057594037927936L
const val f: Long = -4294967296L
