// Forwarding definitions: the layout-node setters of an inlined Compose layout (Row, Column, Box) (Compose ui's ComposeUiNode setters, which Kotlin code outside Compose cannot name), handed on to Compose runtime's Updater through RuntimeKit. setPolicyAndLocals sets the measure policy and the composition locals and hands back the key hash; setKeyHashAndModifier sets the key hash, reconciles the deactivated-node assertion and sets the modifier.
package bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import runtime.RuntimeKit;

public final class LayoutNodes {
    private LayoutNodes() {}

    public static int setPolicyAndLocals(Composer composer, MeasurePolicy measurePolicy, Composer localsComposer, CompositionLocalMap locals, int keyHash) {
        RuntimeKit.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        RuntimeKit.set(localsComposer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        return keyHash;
    }

    public static void setKeyHashAndModifier(Composer composer, int keyHash, Composer reconcileComposer, Composer modifierComposer, Modifier modifier) {
        RuntimeKit.setKeyHash(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
        RuntimeKit.applyCheck(reconcileComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        RuntimeKit.set(modifierComposer, modifier, ComposeUiNode.Companion.getSetModifier());
    }
}
