/*
 * A content builder handed to LazyRow or LazyVerticalGrid. When Compose invokes it with the row or
 * grid scope, it declares one item per entry of the backing data. Each item's composable is
 * wrapped in a ComposableLambdaImpl around GridItemBlock or GridItemContent. The focus map,
 * coroutine scope, navigation controller, colour and scroll state are passed through untouched, so
 * all items in one body share them.
 */
package app.focus;

import app.player.FlagUtils;
import player.GridItemContent;
import androidx.compose.foundation.gestures.ScrollableState;
import grid.IndexKey;
import androidx.compose.ui.focus.FocusRequester;
import keys.KeySpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import lazygrid.GridScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.LoadState;

import java.util.List;
import java.util.Map;

/**
 * Builds one of four lazy bodies. Kinds 0 and 1 are rows over a List, kind 2 is a grid over a List
 * held in a MutableState, and any other kind is a paged grid over LazyPagingItems. The constructor
 * fixes the kind and what each Object field holds.
 */
public final class LazyGridContent implements Function1 {
    // Selects which row or grid body this instance builds; the Object fields hold different types per kind.
    public final int kind;
    /**
     * Holds a List for kinds 0 and 1, a MutableState for kind 2, and the LazyPagingItems for the
     * paged kind. In kind 2 the item count comes from extra, not from this field.
     */
    public final Object items;
    public final Object title;
    public final Object onSelect;
    /**
     * Holds a MutableState in kind 0 and a Map in kind 1. In kind 2 it is the MutableState whose
     * value is the grid's List. In the paged kind it is a MutableState.
     */
    public final Object extra;
    public final long color;
    public final NavHostController navController;
    public final CoroutineScope scope;
    public final Map focusByIndex;
    /**
     * Holds a FocusRequester in kinds 0, 1 and 3, but a MutableState in kind 2.
     */
    public final Object focusHandler;
    public final ScrollableState scrollState;

    /**
     * Kind 0 row: extra is a MutableState, and items get keys derived from the list.
     */
    public LazyGridContent(List list, String str, Function1 function1, long color, CoroutineScope coroutineScope, Map focusByIndex, NavHostController navController, FocusRequester focusHandler, MutableState mutableState, LazyListState listState) {
        this.kind = 0;
        this.items = list;
        this.title = str;
        this.onSelect = function1;
        this.color = color;
        this.scope = coroutineScope;
        this.focusByIndex = focusByIndex;
        this.navController = navController;
        this.focusHandler = focusHandler;
        this.extra = mutableState;
        this.scrollState = listState;
    }

    /**
     * Kind 1 row: the same data as kind 0, except extra is a Map and the row is declared without
     * explicit keys.
     */
    public LazyGridContent(List list, String str, Function1 function1, long color, NavHostController navController, CoroutineScope coroutineScope, Map focusByIndex, FocusRequester focusHandler, Map map2, LazyListState listState) {
        this.kind = 1;
        this.items = list;
        this.title = str;
        this.onSelect = function1;
        this.color = color;
        this.navController = navController;
        this.scope = coroutineScope;
        this.focusByIndex = focusByIndex;
        this.focusHandler = focusHandler;
        this.extra = map2;
        this.scrollState = listState;
    }

    /**
     * Kind 2 grid: the first MutableState holds the List to show and goes to extra. The second
     * goes to items, and three more fill title, onSelect and focusHandler.
     */
    public LazyGridContent(MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, Map focusByIndex, long color, NavHostController navController, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, LazyGridState gridConfig) {
        this.kind = 2;
        this.extra = mutableState;
        this.items = mutableState2;
        this.scope = coroutineScope;
        this.focusByIndex = focusByIndex;
        this.color = color;
        this.navController = navController;
        this.title = mutableState3;
        this.onSelect = mutableState4;
        this.focusHandler = mutableState5;
        this.scrollState = gridConfig;
    }

    /**
     * Kind 3: items is the LazyPagingItems and title holds an IntState.
     */
    public LazyGridContent(LazyPagingItems itemsSource, Map focusMap, FocusRequester focusHandler, IntState focusedIndex, CoroutineScope coroutineScope, long color, NavHostController navController, MutableState restoreFocus, MutableState focusedKey, LazyGridState gridState) {
        this.kind = 3;
        this.items = itemsSource;
        this.focusByIndex = focusMap;
        this.focusHandler = focusHandler;
        this.title = focusedIndex;
        this.scope = coroutineScope;
        this.color = color;
        this.navController = navController;
        this.extra = restoreFocus;
        this.onSelect = focusedKey;
        this.scrollState = gridState;
    }

    /**
     * Each Object field is cast to the type its kind's constructor stored, so the casts hold only
     * while kind and fields stay paired. A receiver of the wrong scope type fails the first cast
     * with ClassCastException. A null receiver fails checkNotNullParameter before any item is
     * declared.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyListScope listScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyRow");
                List list = (List) this.items;
                // The size is read on every invocation, so a list that changed between runs yields
                // the new count.
                int size = list.size();
                KeySpec keySpec = new KeySpec(9);
                List keyedList = (List) this.items;
                // Keys are derived from the list through keySpec, so rows keep their identity when
                // entries move. The content type also comes from the same list.
                ItemKeyBlock keyBlock = new ItemKeyBlock(2, keySpec, keyedList);
                ItemTypeBlock typeBlock = new ItemTypeBlock(1, keyedList);
                List contentList = (List) this.items;
                // The list is handed to GridItemBlock twice, together with the title, selection
                // callback, and the shared focus and scroll objects.
                listScope.items(size, keyBlock, typeBlock, (Function4) new ComposableLambdaImpl(2039820996, true, new GridItemBlock(contentList, (String) this.title, contentList, (Function1) this.onSelect, this.color, this.scope, this.focusByIndex, this.navController, (FocusRequester) this.focusHandler, (MutableState) this.extra, (LazyListState) this.scrollState)));
                return Unit.INSTANCE;
            case 1:
                LazyListScope otherListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(otherListScope, "$this$LazyRow");
                int otherSize = ((List) this.items).size();
                ItemTypeBlock otherTypeBlock = new ItemTypeBlock(8, (List) this.items);
                List otherList = (List) this.items;
                // Passing null as the key leaves Compose's position-based keys in place.
                // GridItemBlock gets its arguments in a different order from kind 0, with the Map
                // from extra in place of a MutableState.
                otherListScope.items(otherSize, null, otherTypeBlock, (Function4) new ComposableLambdaImpl(2039820996, true, new GridItemBlock(otherList, (String) this.title, (Function1) this.onSelect, otherList, this.color, this.navController, this.scope, this.focusByIndex, (FocusRequester) this.focusHandler, (Map) this.extra, (LazyListState) this.scrollState)));
                return Unit.INSTANCE;
            case 2:
                LazyGridScope gridScope = (LazyGridScope) obj;
                Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                // The state value is read once here. Size, keys, content types and item content
                // therefore all use the same List, even if the state changes later.
                List gridList = (List) ((MutableState) this.extra).getValue();
                KeySpec gridKeySpec = new KeySpec(23);
                MutableState mutableState = (MutableState) this.extra;
                int gridSize = gridList.size();
                ItemKeyBlock gridKeyBlock = new ItemKeyBlock(9, gridKeySpec, gridList);
                ItemTypeBlock gridTypeBlock = new ItemTypeBlock(15, gridList);
                // A null span gives each item the grid's default single-cell span. The per-item
                // block gets both the List and the state holder it was read from.
                gridScope.items(gridSize, gridKeyBlock, null, gridTypeBlock, (Function4) new ComposableLambdaImpl(-1942245546, true, new GridItemBlock(gridList, (MutableState) this.items, this.scope, this.focusByIndex, mutableState, this.color, this.navController, (MutableState) this.title, (MutableState) this.onSelect, (MutableState) this.focusHandler, (LazyGridState) this.scrollState)));
                return Unit.INSTANCE;
            default:
                LazyGridScope pagedGridScope = (LazyGridScope) obj;
                Intrinsics.checkNotNullParameter(pagedGridScope, "$this$LazyVerticalGrid");
                // This is the number of items the pager currently exposes, so the grid grows as
                // pages arrive.
                int count = ((LazyPagingItems) this.items).getItemCount();
                // Every item is keyed by its index.
                GridScope.itemsWithDefaults(pagedGridScope, count, new IndexKey(4), null, (Function4) new ComposableLambdaImpl(-283270039, true, new GridItemContent((LazyPagingItems) this.items, this.focusByIndex, (FocusRequester) this.focusHandler, (IntState) this.title, this.scope, this.color, this.navController, (MutableState) this.extra, (MutableState) this.onSelect, (LazyGridState) this.scrollState)), 12);
                // Appends a trailing loading item while the source is still loading.
                if (((LazyPagingItems) this.items).getLoadState().getAppend() instanceof LoadState.Loading) {
                    // The trailing item has no key. It is declared only while append is Loading,
                    // so it is gone on the next run once that load ends or fails.
                    GridScope.itemWithDefaults(pagedGridScope, null, FlagUtils.loadingItem, 7);
                }
                return Unit.INSTANCE;
        }
    }
}
