// Stand-in: the first commit's names for Compose's Color.Black (b) and Color.White (f), as packed values Java can pass.
// Forwarding definitions: the first commit's names for Compose's Color boxing (a), Color.copy(alpha) (c) and Color.LightGray (e, packed: Color(0xFFCCCCCC).value).
@file:JvmName("t_2")

package x1

import androidx.compose.ui.graphics.Color

// Color.Black.value and Color.White.value as packed longs
const val b: Long = -72057594037927936L
const val f: Long = -4294967296L

@JvmName("a")
fun a(color: Long): Color? = Color(color.toULong())

fun c(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

const val e: Long = -14411522243559424L
