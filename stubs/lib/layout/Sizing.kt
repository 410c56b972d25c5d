// Forwarding definitions: the first commit's Java-callable names for Compose foundation's Modifier.height(Dp) and Modifier.width(Dp).
@file:JvmName("Sizing")

package layout

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
