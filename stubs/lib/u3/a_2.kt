// Forwarding definition: the release build's shortened call of Compose ui's Brush.verticalGradient(colors, startY, endY) with its defaults (mask bit 1: startY, bit 2: endY; tileMode was dropped as always defaulted).
@file:JvmMultifileClass
@file:JvmName("a_2")

package u3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun x(colors: List<Color>, startY: Float, endY: Float, mask: Int): Brush = Brush.verticalGradient(
    colors, if (mask and 2 != 0) 0f else startY, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY
)
