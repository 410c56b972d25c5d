/*
 * A restart lambda that re-runs showTitle with the captured text when the composer recomposes its
 * scope.
 */
package focus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home2.HomeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes showTitle with the captured text.
 */
public final class TextRestart implements Function2 {
    public final int changed;
    public final String text;

    public TextRestart(int changed, int kind, String text) {
        this.changed = changed;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // As in the dialog restart, the lowest bit is set before the flags pass through
        // updateChangedFlags.
        HomeScreenKt.showTitle(text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
