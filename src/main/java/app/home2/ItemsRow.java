package app.home2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One row of related titles on the detail page; variant 0, 1 and 2 are the second, third and
 * fourth row (similar movies, similar series, recommendations), drawn alike.
 */
public final class ItemsRow implements Function3 {
    public final FocusRequester rowFocus;
    public final NavHostController navController;
    public final long accentColor;
    public final Map focusMap;
    public final State items;
    public final int variant;

    public ItemsRow(FocusRequester rowFocus, NavHostController navController, long accentColor, Map focusMap, State items, int variant) {
        this.rowFocus = rowFocus;
        this.navController = navController;
        this.accentColor = accentColor;
        this.focusMap = focusMap;
        this.items = items;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        DetailRowsKt.ItemCards(rowFocus, navController, accentColor, items, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
