// Forwarding definitions: the Java side of a5.b_2's outlined layout-node setters (Compose ui's ComposeUiNode setters, which Kotlin code outside Compose cannot name), handed on to Compose runtime's Updater through c1.w_2.
package bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class LayoutNodes {
    private LayoutNodes() {}

    public static int setPolicyAndLocals(Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap locals, int keyHash) {
        c1.w_2.F(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        c1.w_2.F(localsComposer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        return keyHash;
    }

    public static void setKeyHashAndModifier(Composer composer, int keyHash, Composer reconcileComposer, Composer modifierComposer, Modifier modifier) {
        c1.w_2.w(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        c1.w_2.B(reconcileComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        c1.w_2.F(modifierComposer, modifier, ComposeUiNode.Companion.getSetModifier());
    }
}
