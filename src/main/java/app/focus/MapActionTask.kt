package app.focus

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import app.player.playerTask
import app.util.MapUtils
import kotlinx.coroutines.delay

class MapActionTask(
    private val repository: LazyListState,
    private val itemId: Int,
    private val items: Map<Int, Any?>,
    private val caseIndex: Int,
) {
    suspend fun invokeSuspend() {
        val target: FocusRequester?
        when (caseIndex) {
            6 -> {
                repository.scroll(MutatePriority.Default) {
                    playerTask(repository, itemId)
                }
            }
            else -> {
                // Other cases load the item, then wait 50 ms before the lookup below.
                repository.scrollToItem(itemId)
                delay(50)
            }
        }
        // A null lookup skips focus; a non-null entry must be a FocusRequester.
        target = MapUtils.find(itemId, items) as FocusRequester?
        target?.requestFocus()
    }
}
