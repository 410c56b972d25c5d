// Forwarding definition: the clickable material3 Surface call with shadowElevation dropped (change flags and default mask follow Surface's full parameter list).
package material;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import bridge.Material3Calls;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardKit {
    private CardKit() {}

    public static void card(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color, long contentColor, float tonalElevation, BorderStroke border, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int mask) {
        Material3Calls.clickableSurface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, 0f, border, interactionSource, content, composer, changed, 0, mask);
    }
}
