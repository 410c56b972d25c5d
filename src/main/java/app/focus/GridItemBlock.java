/*
 * Draws the poster card at one index of a lazy row or grid. Each constructor fixes a kind and sets
 * the state that kind needs. invoke builds a RowKeyNavigator for the card's D-pad keys and passes
 * it to ItemCards.posterCard together with the item and the shared focus maps.
 */
package app.focus;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import app.home2.RowKeyNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Map;

/**
 * One poster card of a LazyGridContent body. Kinds 0 and 1 are row cards (RowKeyNavigator kind 0:
 * wrap at the row's ends), kind 1 also registers its focus requester by item id in the second map;
 * onSelect gets the focused item. Kind 2 is a card of the five-column grid over the list in
 * listHolder (RowKeyNavigator kind 1). The first card takes focusHandler.
 */
public final class GridItemBlock implements Function4 {
    /**
     * kind records which constructor ran; fields the kind does not use stay null.
     */
    public final int kind;
    public final List items;
    public final Function1 onSelect;
    public final long color;
    public final CoroutineScope scope;
    /**
     * posterCard fills this map with each card's FocusRequester under the card's index.
     */
    public final Map focusByIndex;
    public final Map focusByKey;
    public final NavHostController navController;
    public final FocusRequester focusHandler;
    /**
     * Set only for kind 2, where it is passed to the grid's key navigator.
     */
    public final MutableState listHolder;
    public final LazyListState listState;
    public final LazyGridState gridState;

    /**
     * Kind 0 shows the cards of list; focusByKey stays null, so posterCard registers cards by
     * index only.
     */
    public GridItemBlock(List items, String title, List list, Function1 onSelect, long color, CoroutineScope scope, Map focusByIndex, NavHostController navController, FocusRequester focusHandler, MutableState state, LazyListState listState) {
        this.kind = 0;
        this.items = list;
        this.onSelect = onSelect;
        this.color = color;
        this.scope = scope;
        this.focusByIndex = focusByIndex;
        this.focusByKey = null;
        this.navController = navController;
        this.focusHandler = focusHandler;
        this.listHolder = null;
        this.listState = listState;
        this.gridState = null;
    }

    /**
     * Kind 1 also shows list, and keeps focusByKey so that each card is registered under its
     * item's id as well.
     */
    public GridItemBlock(List items, String title, Function1 onSelect, List list, long color, NavHostController navController, CoroutineScope scope, Map focusByIndex, FocusRequester focusHandler, Map focusByKey, LazyListState listState) {
        this.kind = 1;
        this.items = list;
        this.onSelect = onSelect;
        this.color = color;
        this.scope = scope;
        this.focusByIndex = focusByIndex;
        this.focusByKey = focusByKey;
        this.navController = navController;
        this.focusHandler = focusHandler;
        this.listHolder = null;
        this.listState = listState;
        this.gridState = null;
    }

    /**
     * Kind 2 shows items itself. onSelect and focusHandler are null, so no card takes a row focus
     * requester and focus changes report to no callback.
     */
    public GridItemBlock(List items, MutableState state, CoroutineScope scope, Map focusByIndex, MutableState listHolder, long color, NavHostController navController, MutableState state2, MutableState state3, MutableState state4, LazyGridState gridState) {
        this.kind = 2;
        this.items = items;
        this.onSelect = null;
        this.color = color;
        this.scope = scope;
        this.focusByIndex = focusByIndex;
        this.focusByKey = null;
        this.navController = navController;
        this.focusHandler = null;
        this.listHolder = listHolder;
        this.listState = null;
        this.gridState = gridState;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        int i = ((Number) index).intValue();
        // Kind 2 navigates with listHolder and the grid state, and kinds 0 and 1 with this.items
        // and the row's LazyListState. Both navigators get focusByIndex, the map that posterCard
        // fills.
        RowKeyNavigator keys = this.kind == 2
                ? new RowKeyNavigator(i, this.listHolder, this.gridState, this.focusByIndex, this.scope)
                : new RowKeyNavigator(i, this.items, this.scope, this.listState, this.focusByIndex);
        // i must be below the list's size, because the card's item is items.get(i).
        ItemCards.posterCard(this.items.get(i), i, this.color, this.focusHandler, this.focusByIndex, this.focusByKey, keys, this.onSelect, this.navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
