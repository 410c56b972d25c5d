// Forwarding definition: the constructor call of Compose ui's SolidColor(Color), which Java cannot make (it takes an inline-class value).
// Forwarding definition: a shortened call of Compose ui's Brush.verticalGradient(colors, startY, endY) with its defaults (mask bit 1: startY, bit 2: endY; tileMode was dropped as always defaulted).
@file:JvmName("Brushes")

package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

@JvmName("solidColor")
fun solidColor(color: Color): SolidColor = SolidColor(color)

fun verticalGradient(colors: List<Color>, startY: Float, endY: Float, mask: Int): Brush = Brush.verticalGradient(
    colors, if (mask and 2 != 0) 0f else startY, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY
)
