// Forwarding definitions: the constructor call of Compose ui's ImageVector.Builder, which Java cannot make (it takes inline-class values), and the path step of a material icon (material-icons' materialPath: the given fill, no stroke, stroke width 1, butt caps, bevel joins, miter 1), handed on to Compose ui's ImageVector.Builder.addPath.
@file:JvmName("VectorKit")

package icons

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

fun materialPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush): ImageVector.Builder = builder.addPath(
    pathData, fill = fill, strokeLineWidth = 1f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Bevel, strokeLineMiter = 1f
)

// the constructor call of ImageVector.Builder (mask bit 5: tintColor, bit 6: tintBlendMode, bit 7: autoMirror)
@JvmName("builder")
fun builder(
    name: String, defaultWidth: Dp, defaultHeight: Dp, viewportWidth: Float, viewportHeight: Float, tintColor: Color,
    tintBlendMode: BlendMode, autoMirror: Boolean, mask: Int
): ImageVector.Builder = ImageVector.Builder(
    name, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
    if (mask and 32 != 0) Color.Unspecified else tintColor,
    if (mask and 64 != 0) BlendMode.SrcIn else tintBlendMode,
    if (mask and 128 != 0) false else autoMirror
)
