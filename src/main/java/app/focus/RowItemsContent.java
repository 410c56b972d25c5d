/*
 * A content builder for a LazyRow. When invoked with the row scope, it declares one item per list
 * entry and renders each one through a RowItemBlock wrapped in a ComposableLambdaImpl. The two
 * kinds differ only in the variant number given to ItemTypeBlock and the trailing number passed to
 * RowItemBlock. Every item shares the list, colour, navigation controller, coroutine scope, both
 * focus maps, the focus requester and the list state.
 */
package app.focus;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;
import java.util.Map;

public final class RowItemsContent implements Function1 {
    // Selects which of the two row variants this instance builds.
    public final int kind;
    public final List items;
    public final long color;
    public final NavHostController navController;
    public final CoroutineScope scope;
    public final Map focusByIndex;
    public final FocusRequester focusHandler;
    public final Map focusByKey;
    public final LazyListState listState;

    /**
     * kind comes from the caller and is used as is: 0 selects the first variant, and any other
     * value selects the second.
     */
    public RowItemsContent(List list, long color, NavHostController navController, CoroutineScope coroutineScope, Map focusByIndex, FocusRequester focusHandler, Map focusByKey, LazyListState listState, int kind) {
        this.kind = kind;
        this.items = list;
        this.color = color;
        this.navController = navController;
        this.scope = coroutineScope;
        this.focusByIndex = focusByIndex;
        this.focusHandler = focusHandler;
        this.focusByKey = focusByKey;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                LazyListScope listScope = (LazyListScope) obj;
                // A null receiver fails here, before any item is declared.
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyRow");
                // The count is read from the list each time the builder runs, so changes to the
                // list between runs are reflected.
                int size = this.items.size();
                ItemTypeBlock typeBlock = new ItemTypeBlock(7, this.items);
                List list = this.items;
                // No key function is passed, so Compose keys items by position. The list is given
                // to RowItemBlock twice, and 0 marks this variant.
                listScope.items(size, null, typeBlock, (Function4) new ComposableLambdaImpl(2039820996, true, new RowItemBlock(this.items, list, this.color, this.navController, this.scope, this.focusByIndex, this.focusHandler, this.focusByKey, this.listState, 0)));
                return Unit.INSTANCE;
            default:
                LazyListScope otherListScope = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(otherListScope, "$this$LazyRow");
                int otherSize = this.items.size();
                ItemTypeBlock otherTypeBlock = new ItemTypeBlock(9, this.items);
                List otherList = this.items;
                // This matches kind 0 except for the content-type variant and the trailing 1
                // handed to RowItemBlock.
                otherListScope.items(otherSize, null, otherTypeBlock, (Function4) new ComposableLambdaImpl(2039820996, true, new RowItemBlock(this.items, otherList, this.color, this.navController, this.scope, this.focusByIndex, this.focusHandler, this.focusByKey, this.listState, 1)));
                return Unit.INSTANCE;
        }
    }
}
