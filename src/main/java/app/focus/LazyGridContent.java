package app.focus;

import app.player.FlagUtils;
import player.GridItemContent;
import gestures.Scrollable;
import grid.SpanSize;
import input.FocusHandler;
import keys.KeySpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import lambda.ComposableLambda;
import lazygrid.GridConfig;
import lazygrid.GridScope;
import lazylist.ListScope;
import lazylist.ListState;
import media.MediaUrlBuilder;
import runtime.IntState;
import runtime.MutableState;
import scope.CoroutineScope;
import source.ItemsSource;
import state.Loading;
import state.UiState;

import java.util.List;
import java.util.Map;

/**
 * Builds one of four lazy bodies. Kinds 0 and 1 are rows over a List, kind 2 is a grid over a List
 * held in a MutableState, and any other kind is a paged grid over an ItemsSource. The constructor
 * fixes the kind and what each Object field holds.
 */
public final class LazyGridContent implements Function1 {
    // Selects which row or grid body this instance builds; the Object fields hold different types per kind.
    public final int kind;
    public final Object items;
    public final Object title;
    public final Object onSelect;
    public final Object extra;
    public final long color;
    public final MediaUrlBuilder urlBuilder;
    public final CoroutineScope scope;
    public final Map primaryMap;
    public final Object focusHandler;
    public final Scrollable scrollState;

    /**
     * Kind 0: extra holds a MutableState and scrollState holds a ListState.
     */
    public LazyGridContent(List list, String str, Function1 function1, long color, CoroutineScope coroutineScope, Map map, MediaUrlBuilder mediaUrlBuilder, FocusHandler focusHandler, MutableState mutableState, ListState listState) {
        this.kind = 0;
        this.items = list;
        this.title = str;
        this.onSelect = function1;
        this.color = color;
        this.scope = coroutineScope;
        this.primaryMap = map;
        this.urlBuilder = mediaUrlBuilder;
        this.focusHandler = focusHandler;
        this.extra = mutableState;
        this.scrollState = listState;
    }

    /**
     * Kind 1: extra holds the second Map.
     */
    public LazyGridContent(List list, String str, Function1 function1, long color, MediaUrlBuilder mediaUrlBuilder, CoroutineScope coroutineScope, Map map, FocusHandler focusHandler, Map map2, ListState listState) {
        this.kind = 1;
        this.items = list;
        this.title = str;
        this.onSelect = function1;
        this.color = color;
        this.urlBuilder = mediaUrlBuilder;
        this.scope = coroutineScope;
        this.primaryMap = map;
        this.focusHandler = focusHandler;
        this.extra = map2;
        this.scrollState = listState;
    }

    /**
     * Kind 2: extra is the state holding the list, items is another MutableState, and scrollState
     * holds the GridConfig.
     */
    public LazyGridContent(MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, Map map, long color, MediaUrlBuilder mediaUrlBuilder, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, GridConfig gridConfig) {
        this.kind = 2;
        this.extra = mutableState;
        this.items = mutableState2;
        this.scope = coroutineScope;
        this.primaryMap = map;
        this.color = color;
        this.urlBuilder = mediaUrlBuilder;
        this.title = mutableState3;
        this.onSelect = mutableState4;
        this.focusHandler = mutableState5;
        this.scrollState = gridConfig;
    }

    /**
     * Kind 3: items is the ItemsSource and title holds an IntState.
     */
    public LazyGridContent(ItemsSource itemsSource, Map map, FocusHandler focusHandler, IntState intState, CoroutineScope coroutineScope, long color, MediaUrlBuilder mediaUrlBuilder, MutableState mutableState, MutableState mutableState2, GridConfig gridConfig) {
        this.kind = 3;
        this.items = itemsSource;
        this.primaryMap = map;
        this.focusHandler = focusHandler;
        this.title = intState;
        this.scope = coroutineScope;
        this.color = color;
        this.urlBuilder = mediaUrlBuilder;
        this.extra = mutableState;
        this.onSelect = mutableState2;
        this.scrollState = gridConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts the fields to the types its constructor stored. Reading a field as
        // another kind's type throws ClassCastException.
        switch (this.kind) {
            case 0:
                ListScope listScope = (ListScope) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyRow");
                List list = (List) this.items;
                int size = list.size();
                KeySpec keySpec = new KeySpec(9);
                List keyedList = (List) this.items;
                // The key block derives keys through KeySpec, so an item's state follows its
                // element rather than its index.
                ItemKeyBlock keyBlock = new ItemKeyBlock(2, keySpec, keyedList);
                ItemTypeBlock typeBlock = new ItemTypeBlock(1, keyedList);
                List contentList = (List) this.items;
                listScope.items(size, keyBlock, typeBlock, new ComposableLambda(2039820996, new GridItemBlock(contentList, (String) this.title, contentList, (Function1) this.onSelect, this.color, this.scope, this.primaryMap, this.urlBuilder, (FocusHandler) this.focusHandler, (MutableState) this.extra, (ListState) this.scrollState), true));
                return Unit.INSTANCE;
            case 1:
                ListScope otherListScope = (ListScope) obj;
                Intrinsics.checkNotNullParameter(otherListScope, "$this$LazyRow");
                int otherSize = ((List) this.items).size();
                ItemTypeBlock otherTypeBlock = new ItemTypeBlock(8, (List) this.items);
                List otherList = (List) this.items;
                otherListScope.items(otherSize, null, otherTypeBlock, new ComposableLambda(2039820996, new GridItemBlock(otherList, (String) this.title, (Function1) this.onSelect, otherList, this.color, this.urlBuilder, this.scope, this.primaryMap, (FocusHandler) this.focusHandler, (Map) this.extra, (ListState) this.scrollState), true));
                return Unit.INSTANCE;
            case 2:
                GridScope gridScope = (GridScope) obj;
                Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                // The list is read from state once, so count, keys, types and content all use the
                // same snapshot during this call.
                List gridList = (List) ((MutableState) this.extra).getValue();
                KeySpec gridKeySpec = new KeySpec(23);
                // The state itself is also passed to the items, alongside the snapshot.
                MutableState mutableState = (MutableState) this.extra;
                int gridSize = gridList.size();
                ItemKeyBlock gridKeyBlock = new ItemKeyBlock(9, gridKeySpec, gridList);
                ItemTypeBlock gridTypeBlock = new ItemTypeBlock(15, gridList);
                // Grid items use a different lambda key than row items, so their composition
                // groups are kept apart.
                gridScope.items(gridSize, gridKeyBlock, gridTypeBlock, new ComposableLambda(-1942245546, new GridItemBlock(gridList, (MutableState) this.items, this.scope, this.primaryMap, mutableState, this.color, this.urlBuilder, (MutableState) this.title, (MutableState) this.onSelect, (MutableState) this.focusHandler, (GridConfig) this.scrollState), true));
                return Unit.INSTANCE;
            default:
                GridScope pagedGridScope = (GridScope) obj;
                Intrinsics.checkNotNullParameter(pagedGridScope, "$this$LazyVerticalGrid");
                // The count is read once, before the optional loading item is appended.
                int count = ((ItemsSource) this.items).count();
                // Every item gets SpanSize(4).
                GridScope.itemsWithDefaults(pagedGridScope, count, new SpanSize(4), null, new ComposableLambda(-283270039, new GridItemContent((ItemsSource) this.items, this.primaryMap, (FocusHandler) this.focusHandler, (IntState) this.title, this.scope, this.color, this.urlBuilder, (MutableState) this.extra, (MutableState) this.onSelect, (GridConfig) this.scrollState), true), 12);
                // Appends a trailing loading item while the source is still loading.
                if (((UiState) ((ItemsSource) this.items).uiState.getValue()).loadState instanceof Loading) {
                    // This is added after the counted items, so it is always last. It is left out
                    // on a later call once loadState is no longer Loading.
                    GridScope.itemWithDefaults(pagedGridScope, null, FlagUtils.loadingItem, 7);
                }
                return Unit.INSTANCE;
        }
    }
}
