/*
 * Scrolls a lazy list to the item at index, then requests focus on that item's FocusRequester,
 * which it looks up by index in the given map.
 */
package app.focus

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import app.player.scrollItemToStart
import app.util.MapUtils
import kotlinx.coroutines.delay

class MapActionTask(
    private val listState: LazyListState,
    private val index: Int,
    private val focusRequesters: Map<Int, Any?>,
    private val caseIndex: Int,
) {
    suspend fun invokeSuspend() {
        val target: FocusRequester?
        when (caseIndex) {
            // Case 6 runs scrollItemToStart inside a scroll block at default priority, while other
            // cases call scrollToItem and then wait 50 ms before the lookup.
            6 -> {
                listState.scroll(MutatePriority.Default) {
                    scrollItemToStart(listState, index)
                }
            }
            else -> {
                listState.scrollToItem(index)
                delay(50)
            }
        }
        // A null lookup skips focus; a non-null entry must be a FocusRequester.
        target = MapUtils.find(index, focusRequesters) as FocusRequester?
        target?.requestFocus()
    }
}
