// Forwarding definitions: the first commit's Java-callable names for Compose foundation's Modifier.background(Color, Shape), BorderStroke(width, color) and Modifier.focusable with its defaults (mask bit 0: enabled, bit 1: interactionSource).
@file:JvmName("Decorations")

package foundation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
