package tasks

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged suspend block. Kinds 5, 10 and 13 are the app's wrap-around of RowKeyNavigator (right on
 * the last item): scroll to the first item and focus it. Kind 22 runs Compose foundation's
 * detectTapGestures for a text field cursor handle (PlayerLaunchTask); no app code reaches it.
 */
class CacheWrite(private val owner: Any?, private val value: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            // a row: the focus requesters by index
            5 -> {
                (owner as LazyListState).scrollToItem(0)
                ((value as Map<*, *>)[0] as FocusRequester?)?.requestFocus()
            }
            // a grid: the focus requesters by index
            10 -> {
                (owner as LazyGridState).scrollToItem(0)
                ((value as Map<*, *>)[0] as FocusRequester?)?.requestFocus()
            }
            // a row: the focus requesters as a list
            13 -> {
                (owner as LazyListState).scrollToItem(0)
                ((value as List<*>)[0] as FocusRequester).requestFocus()
            }
        }
    }
}
