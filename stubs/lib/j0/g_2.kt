// Forwarding definition: the first commit's Java-callable name for Compose foundation's RoundedCornerShape(Dp).
@file:JvmMultifileClass
@file:JvmName("g_2")

package j0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

fun a(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
