// Forwarding definition: the constructor call of Compose ui's SolidColor(Color), which Java cannot make (it takes an inline-class value).
@file:JvmMultifileClass
@file:JvmName("y0_2")

package x1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

@JvmName("create")
fun create(color: Color): SolidColor = SolidColor(color)
