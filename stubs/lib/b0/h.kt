// Forwarding definition: the first commit's Java-callable name for Compose foundation's Arrangement.spacedBy(Dp).
@file:JvmMultifileClass
@file:JvmName("h")

package b0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
