// Stand-in for androidx.tv:tv-material (not served): Surface, its colours and defaults, handed on
// to Compose material3 / foundation with only what the app calls.
@file:JvmName("SurfaceKt")

package androidx.tv.material3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

class SurfaceColors(val containerColor: Color, val contentColor: Color)

class Border
class Glow

object SurfaceDefaults {
    @Composable
    @JvmName("colors_dgg9oW8")
    fun colors(containerColor: Color, contentColor: Color = Color.Unspecified) = SurfaceColors(
        containerColor,
        if (contentColor == Color.Unspecified) androidx.compose.material3.contentColorFor(containerColor) else contentColor
    )
}

/**
 * The border and glow arguments are taken but never drawn in this stub, whereas tv-material's
 * Surface paints its border and glow around the shape.
 */
@Composable
@JvmName("Surface_jfnsLPA")
fun Surface(
    modifier: Modifier = Modifier,
    tonalElevation: Dp,
    shape: Shape,
    colors: SurfaceColors,
    border: Border? = null,
    glow: Glow? = null,
    content: @Composable BoxScope.() -> Unit
) {
    androidx.compose.material3.Surface(
        modifier = modifier, shape = shape, color = colors.containerColor,
        contentColor = colors.contentColor, tonalElevation = tonalElevation
    ) {
        Box(content = content)
    }
}
