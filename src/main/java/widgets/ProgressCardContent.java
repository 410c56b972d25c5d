/*
 * Binds the up-next card's state to a two-argument composable function object. Each invoke draws
 * Widgets.progressCard with the captured progress, packed colour, title and focus state.
 */
package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The up-next card's content: the next title and the countdown's progress
public final class ProgressCardContent implements Function2 {
    public final State progress;
    public final long color;
    public final String title;
    public final MutableState focused;

    public ProgressCardContent(State progress, long color, String title, MutableState focused) {
        this.progress = progress;
        this.color = color;
        this.title = title;
        this.focused = focused;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer arrives as Object and is cast back. The changed mask is passed as 0, and
        // focused is handed on as the State that progressCard reads.
        Widgets.progressCard(this.progress, this.color, this.title, this.focused, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
