// Forwarding definitions: Java-callable names for Compose foundation's Modifier.background(Color, Shape) and background(Color), BorderStroke(width, color), Modifier.border(width, color, shape), Modifier.focusable with its defaults (mask bit 0: enabled, bit 1: interactionSource) and Modifier.clickable with its defaults (mask bit 0: enabled, bit 1: onClickLabel; role was dropped as always defaulted).
@file:JvmName("Decorations")

package foundation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

fun border(color: Long, width: Float): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))

fun focusable(modifier: Modifier, enabled: Boolean, interactionSource: MutableInteractionSource?, mask: Int): Modifier =
    modifier.focusable(if (mask and 1 != 0) true else enabled, if (mask and 2 != 0) null else interactionSource)

fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
    modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel, role = null, onClick = onClick)
