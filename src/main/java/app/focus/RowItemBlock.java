/*
 * Draws the poster card at one index of a row. invoke takes the card's item from list, builds a
 * RowKeyNavigator over items with the row's scope, LazyListState and focusByIndex, and passes both
 * to ItemCards.posterCard with no focus callback.
 */
package app.focus;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import app.home2.RowKeyNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Map;

/**
 * One poster card of a RowItemsContent row. D-pad right on the last card and left on the first
 * wrap around (RowKeyNavigator kind 0 over focusByIndex). Both variants show the same card.
 */
public final class RowItemBlock implements Function4 {
    public final List items;
    /**
     * list supplies the item shown at each index; items is the list the key navigator moves over.
     */
    public final List list;
    public final long color;
    public final NavHostController navController;
    public final CoroutineScope scope;
    public final Map focusByIndex;
    /**
     * posterCard attaches this requester to card 0 only, so focusing the row lands on its first
     * card.
     */
    public final FocusRequester focusHandler;
    public final Map focusByKey;
    public final LazyListState listState;
    public final int variant;

    public RowItemBlock(List items, List list, long color, NavHostController navController, CoroutineScope scope, Map focusByIndex, FocusRequester focusHandler, Map focusByKey, LazyListState listState, int variant) {
        this.items = items;
        this.list = list;
        this.color = color;
        this.navController = navController;
        this.scope = scope;
        this.focusByIndex = focusByIndex;
        this.focusHandler = focusHandler;
        this.focusByKey = focusByKey;
        this.listState = listState;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        int i = ((Number) index).intValue();
        // The first card takes focusHandler. When focusByKey is not null, it also receives the
        // card under its item's id.
        ItemCards.posterCard(this.list.get(i), i, this.color, this.focusHandler, this.focusByIndex, this.focusByKey,
                new RowKeyNavigator(i, this.items, this.scope, this.listState, this.focusByIndex), null, this.navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
