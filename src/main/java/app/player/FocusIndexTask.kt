package app.player

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// A grid's D-pad step across a row end (RowKeyNavigator kind 1): scroll to the index, then focus
// the item registered there; variant 0 goes forward, 1 back
open class FocusIndexTask(
    private val index: Int,
    private val variant: Int,
    completion: Continuation<*>?,
    private val state: LazyGridState,
    private val focusMap: Map<*, *>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.scrollToItem(index)
        (focusMap[index] as FocusRequester?)?.requestFocus()
    }
}
