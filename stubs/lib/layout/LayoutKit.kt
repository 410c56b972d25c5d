// Forwarding definitions: the first commit's Java-callable names for Compose foundation's Modifier.padding(Dp) and PaddingValues(horizontal, vertical).
@file:JvmName("LayoutKit")

package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun paddingValues(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)
