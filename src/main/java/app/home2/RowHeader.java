package app.home2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The title above one row of the detail page's list.
 */
public final class RowHeader implements Function3 {
    public final String title;

    public RowHeader(String title) {
        this.title = title;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        DetailRowsKt.RowTitle(title, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
