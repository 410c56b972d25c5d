package app.player

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

// Inside a running scroll: brings the item at index to the start of the list, measured from the
// laid-out items (their average size where the item is not laid out yet)
suspend fun ScrollScope.scrollItemToStart(state: LazyListState, index: Int) {
    val visible = state.layoutInfo.visibleItemsInfo
    if (visible.isEmpty()) return
    val distance = visible.firstOrNull { it.index == index }?.offset
        ?: ((index - state.firstVisibleItemIndex) * visible.sumOf { it.size } / visible.size - state.firstVisibleItemScrollOffset)
    scrollBy(distance.toFloat())
}
