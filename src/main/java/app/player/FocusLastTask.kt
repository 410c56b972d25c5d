package app.player

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Left on a grid's first item (RowKeyNavigator kind 1): scroll to the last item and focus it
class FocusLastTask(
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
