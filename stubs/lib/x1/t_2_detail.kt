// Forwarding definitions: the first commit's names for Compose's Color boxing (a), Color.copy(alpha) (c) and Color.LightGray (e, packed: Color(0xFFCCCCCC).value; a constant, as a multifile facade can hold no other static field).
@file:JvmMultifileClass
@file:JvmName("t_2")

package x1

import androidx.compose.ui.graphics.Color

@JvmName("a")
fun a(color: Long): Color? = Color(color.toULong())

fun c(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

const val e: Long = -14411522243559424L
