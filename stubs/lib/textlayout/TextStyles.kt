// Forwarding definition: a shortened TextStyle constructor call (Compose ui-text), which Java cannot make (the real one takes inline-class values); the mask follows TextStyle's full parameter list (bit 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 15 textAlign, 17 lineHeight; the other parameters were dropped as always defaulted).
@file:JvmName("TextStyles")

package textlayout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

@JvmName("create")
fun create(
    color: Color, fontSize: TextUnit, fontWeight: FontWeight?, letterSpacing: TextUnit, fontFamily: FontFamily?,
    textAlign: TextAlign, lineHeight: TextUnit, mask: Int
): TextStyle = TextStyle(
    color = if (mask and 1 != 0) Color.Unspecified else color,
    fontSize = if (mask and 2 != 0) TextUnit.Unspecified else fontSize,
    fontWeight = if (mask and 4 != 0) null else fontWeight,
    fontFamily = if (mask and 32 != 0) null else fontFamily,
    letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else letterSpacing,
    textAlign = if (mask and 32768 != 0) TextAlign.Unspecified else textAlign,
    lineHeight = if (mask and 131072 != 0) TextUnit.Unspecified else lineHeight,
)
