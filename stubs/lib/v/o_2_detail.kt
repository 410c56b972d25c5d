// Forwarding definitions: the first commit's Java-callable names for Compose foundation's Modifier.background(Color), Modifier.border(width, color, shape) and Modifier.clickable with its defaults (mask bit 0: enabled, bit 1: onClickLabel; role was dropped as always defaulted).
@file:JvmMultifileClass
@file:JvmName("o_2")

package v

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun g(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

fun h(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

fun k(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel, role = null, onClick = onClick)
