// Forwarding definition for Compose foundation's alignPopupAxis (context-menu popup placement), which is Kotlin-internal; Java hands on to it.
package placement;

import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProviderKt;

public final class Placement {
    public static int align(int position, int popupLength, int windowLength, boolean closeAffinity) {
        return ContextMenuPopupPositionProviderKt.alignPopupAxis(position, popupLength, windowLength, closeAffinity);
    }
}
