/*
 * A slot lambda that Compose calls with a Composer and an Integer flag word. It keeps the
 * modifier, action, colours, shape, progress and success value, so ItemCards.render can run again
 * on recomposition with exactly these values.
 */
package app.focus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Re-invokes ItemCards.render with the captured arguments each time the slot runs.
 */
public final class ContentSlot implements Function2 {
    public final Modifier modifier;
    public final Function0 action;
    public final long color;
    public final Shape shape;
    public final long trackColor;
    public final float progress;
    public final int success;

    /**
     * success is stored and later handed unchanged to ItemCards.render as its last argument.
     */
    public ContentSlot(Modifier modifier, Function0 action, long color, Shape shape, long trackColor, float progress, int changed, int success) {
        this.modifier = modifier;
        this.action = action;
        this.color = color;
        this.shape = shape;
        this.trackColor = trackColor;
        this.progress = progress;
        this.success = success;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming flag word is not forwarded. updateChangedFlags(1) is passed every time, so
        // each rerun reports the same fixed flags.
        ItemCards.render(this.modifier, this.action, this.color, this.shape, this.trackColor, this.progress, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.success);
        return Unit.INSTANCE;
    }
}
