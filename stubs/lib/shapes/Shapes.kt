// Forwarding definition: a Java-callable name for Compose foundation's RoundedCornerShape(Dp).
@file:JvmName("Shapes")

package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
