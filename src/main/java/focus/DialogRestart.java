/*
 * A restart lambda for the composer: when its scope is invalidated, it calls showConfirmDialog
 * again with the same two callbacks and the saved change flags.
 */
package focus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home2.HomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes showConfirmDialog with the captured callbacks.
 */
public final class DialogRestart implements Function2 {
    public final int changed;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public DialogRestart(int changed, int kind, Function0 onConfirm, Function0 onDismiss) {
        this.changed = changed;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // changed | 1 sets the lowest flag bit before updateChangedFlags prepares the flags for
        // this recomposition.
        HomeScreenKt.showConfirmDialog(onConfirm, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
