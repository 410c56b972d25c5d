// Forwarding definition: the material3 Text call with autoSize, fontStyle, fontFamily and textDecoration dropped (change flags and default mask follow Text's full parameter list).
package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import bridge.Material3Calls;
import kotlin.jvm.functions.Function1;
import textlayout.TextAlignValue;

public final class TextKit {
    private TextKit() {}

    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int mask) {
        Material3Calls.text(text, modifier, color, null, fontSize, null, fontWeight, null, letterSpacing, null, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask);
    }
}
