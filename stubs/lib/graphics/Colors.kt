// Stand-in: colour constants (Compose's named colours, as packed values Java can pass), Color.copy(alpha), Color's boxing and the constructor call of BlendModeColorFilter(Color, BlendMode), which Java cannot make (it takes inline-class values).
@file:JvmName("Colors")

package graphics

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color

@JvmField
val PRIMARY_TEXT: Long = Color.White.value.toLong()

@JvmField
val SECONDARY_TEXT: Long = Color.Gray.value.toLong()

@JvmField
val LABEL_TEXT: Long = Color.LightGray.value.toLong()

@JvmField
val BACKGROUND: Long = Color.Black.value.toLong()

@JvmField
val ACTIVE: Long = Color.Green.value.toLong()

@JvmField
val INACTIVE: Long = Color.Gray.value.toLong()

fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

@JvmField
val BLACK: Long = Color.Black.value.toLong()

@JvmField
val WHITE: Long = Color.White.value.toLong()

@JvmField
val RED: Long = Color.Red.value.toLong()

@JvmField
val TRANSPARENT: Long = Color.Transparent.value.toLong()

@JvmField
val LIGHT_GRAY: Long = Color.LightGray.value.toLong()

@JvmName("boxed")
fun boxed(color: Long): Color? = Color(color.toULong())

@JvmName("blendModeColorFilter")
fun blendModeColorFilter(color: Color, blendMode: BlendMode): BlendModeColorFilter = BlendModeColorFilter(color, blendMode)
