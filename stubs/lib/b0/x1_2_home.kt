// Forwarding definitions: the first commit's Java-callable name for Compose foundation's Modifier.size(Dp).
@file:JvmMultifileClass
@file:JvmName("x1_2")

package b0

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
