/*
 * Renders one cell of a paged poster grid. The lazy grid calls invoke with a scope, the cell
 * index, the Composer and change flags. The item at that index is read from the paging list and
 * passed to ItemCards.posterCard with the shared focus map, the first-card requester, the accent
 * colour and the navigator.
 */
package player;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import androidx.paging.compose.LazyPagingItems;
import app.focus.ItemCards;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

/**
 * One poster card of the paged grid (LazyGridContent kind 3); reading the item loads its page.
 * The first card takes focusHandler; focus moves with the D-pad's default search.
 */
public final class GridItemContent implements Function4 {
    public final LazyPagingItems items;
    /**
     * The same map instance is handed to every cell this object renders.
     */
    public final Map focusMap;
    public final FocusRequester focusHandler;
    public final long color;
    public final NavHostController navController;

    public GridItemContent(LazyPagingItems items, Map focusMap, FocusRequester focusHandler, IntState intState, CoroutineScope scope, long color, NavHostController navController, MutableState state, MutableState state2, LazyGridState gridState) {
        this.items = items;
        this.focusMap = focusMap;
        this.focusHandler = focusHandler;
        this.color = color;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // Function4 is raw here, so the index arrives boxed; an Integer 7 becomes cell 7.
        int i = ((Number) index).intValue();
        // The Composer passed in by the grid is handed through, so the card composes inside this
        // cell.
        ItemCards.posterCard(this.items.get(i), i, this.color, this.focusHandler, this.focusMap, null, null, null, this.navController, (Composer) composer, 0);
        // Kotlin function types return Unit, so a Java implementation must yield Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
