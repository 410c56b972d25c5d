// Forwarding definitions: the first commit's Java-callable name for Compose foundation's Modifier.size(Dp).
// Forwarding definitions: the first commit's Java-callable names for Compose foundation's Modifier.height(Dp), Modifier.heightIn(min, max) and Modifier.width(Dp).
@file:JvmName("x1_2")

package b0

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun g(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun h(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
