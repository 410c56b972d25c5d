/*
 * Key-preview callback for items at the edges of a row or grid: when a D-pad key goes down at an
 * edge, it launches a coroutine task in scope with the scroll state and focus targets and returns
 * true to consume the event. Kind 0 serves a lazy row with a List of items and a Map of focus
 * targets. Kind 1 serves a five-column lazy grid whose size is read from a MutableState. Kind 2
 * serves a lazy row whose targets are a List. Every other key, every key-up and every non-edge
 * position returns false.
 */
package app.home2;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import java.util.List;
import java.util.Map;

import androidx.compose.foundation.gestures.ScrollableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.home.ViewModelCoroutine;

import app.player.FocusIndexTask;
import app.player.FocusLastTask;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import tasks.CacheWrite;

public final class RowKeyNavigator implements Function1 {
    public final int kind;
    public final int index;
    public final CoroutineScope scope;
    /**
     * items is a List for kinds 0 and 2 and a MutableState of a List for kind 1; focusTargets is a
     * Map for kinds 0 and 1 and a List for kind 2.
     */
    public final Object items;
    public final ScrollableState scrollState;
    public final Object focusTargets;

    /**
     * Kind 1 constructor, one instance per grid cell.
     */
    public RowKeyNavigator(int index, MutableState items, LazyGridState scrollState, Map focusTargets, CoroutineScope scope) {
        kind = 1;
        this.index = index;
        this.scope = scope;
        this.items = items;
        this.scrollState = scrollState;
        this.focusTargets = focusTargets;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0:
                {
                    KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent();
                    Map focusTargets = (Map) this.focusTargets;
                    LazyListState listState = (LazyListState) this.scrollState;
                    List items = (List) this.items;
                    int action = event.getAction();
                    boolean handled = false;
                    // Only key-down is considered, so the matching key-up falls through and
                    // returns false.
                    if (action == KeyEvent.ACTION_DOWN) {
                        int keyCode = event.getKeyCode();
                        CoroutineScope scope = this.scope;
                        int index = this.index;
                        // DPAD right on the last item, DPAD left on the first one
                        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && index == CollectionsKt.getLastIndex(items)) {
                            // getLastIndex is size - 1. With a single item, index 0 is both first
                            // and last, and right is checked first.
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheWrite(listState, focusTargets, null, 5));
                            handled = true;
                        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && index == 0) {
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ViewModelCoroutine(listState, items, focusTargets, null, 7));
                            handled = true;
                        }
                    }
                    return handled;
                }
            case 1:
                {
                    KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent();
                    Map focusTargets = (Map) this.focusTargets;
                    LazyGridState gridState = (LazyGridState) this.scrollState;
                    Boolean result;
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        result = Boolean.FALSE;
                    } else {
                        int keyCode = event.getKeyCode();
                        // The size is read on every key press, so the edges follow the list's
                        // current length.
                        int size = ((List) ((MutableState) this.items).getValue()).size();
                        int index = this.index;
                        int lastIndex = size - 1;
                        int next = index + 1;
                        // With five columns, index 9 gives next 10 and column 0, so it is a row
                        // end. Index 10 has index % 5 == 0 and is a row start.
                        int nextColumn = next % 5;
                        int atRowStart = 0;
                        // The grid has five columns per row
                        int atRowEnd = nextColumn == 0 ? 1 : 0;
                        if (index % 5 == 0) {
                            atRowStart = 1;
                        }
                        CoroutineScope scope = this.scope;
                        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            // The last cell wins over the row-end case: with size 7, index 6
                            // launches the CacheWrite task even though it is not at a row end.
                            if (index == lastIndex) {
                                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheWrite(gridState, focusTargets, null, 10));
                                return Boolean.TRUE;
                            }
                            // At a row end with a following cell, for example index 4 of 12,
                            // FocusIndexTask gets 5 and 0.
                            if (atRowEnd != 0 && next < size) {
                                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FocusIndexTask(next, 0, null, gridState, focusTargets));
                                return Boolean.TRUE;
                            }
                        }
                        // Right in the middle of a row misses both cases above, skips this block
                        // and returns false, leaving the event to other handlers.
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            if (index == 0) {
                                // Left on the first cell passes lastIndex; with size 12, that is
                                // 11.
                                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FocusLastTask(lastIndex, 0, null, gridState, focusTargets));
                                return Boolean.TRUE;
                            }
                            if (atRowStart != 0) {
                                int previous = index - 1;
                                // At a row start, for example index 10, FocusIndexTask gets 9 (the
                                // end of the row above) and 1.
                                if (previous >= 0) {
                                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FocusIndexTask(previous, 1, null, gridState, focusTargets));
                                    return Boolean.TRUE;
                                }
                            }
                        }
                        result = Boolean.FALSE;
                    }
                    return result;
                }
            default:
                {
                    KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent();
                    List items = (List) this.items;
                    LazyListState listState = (LazyListState) this.scrollState;
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        int keyCode = event.getKeyCode();
                        CoroutineScope scope = this.scope;
                        int index = this.index;
                        Object focusTargets = this.focusTargets;
                        // Kind 2 measures the row by focusTargets, not items, and needs at least
                        // two targets; with a single target neither edge is handled.
                        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && index == CollectionsKt.getLastIndex((List) focusTargets) && ((List) focusTargets).size() > 1) {
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CacheWrite(listState, focusTargets, null, 13));
                            return Boolean.TRUE;
                        }
                        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && index == 0 && ((List) focusTargets).size() > 1) {
                            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ViewModelCoroutine(listState, items, focusTargets, null, 13));
                            return Boolean.TRUE;
                        }
                    }
                    return Boolean.FALSE;
                }
        }
    }

    /**
     * Kind 2 constructor: the second argument is the List of focus targets and the last is items,
     * the reverse of the kind 0 order.
     */
    public RowKeyNavigator(int index, List focusTargets, CoroutineScope scope, LazyListState scrollState, List items) {
        kind = 2;
        this.index = index;
        this.focusTargets = focusTargets;
        this.scope = scope;
        this.scrollState = scrollState;
        this.items = items;
    }

    /**
     * Kind 0 constructor, used by CarouselItemContent with specials as items and its index map as
     * targets.
     */
    public RowKeyNavigator(int index, List items, CoroutineScope scope, LazyListState scrollState, Map focusTargets) {
        kind = 0;
        this.index = index;
        this.items = items;
        this.scope = scope;
        this.scrollState = scrollState;
        this.focusTargets = focusTargets;
    }
}
