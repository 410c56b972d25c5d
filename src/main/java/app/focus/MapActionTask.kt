package app.focus

import app.input.FocusHandler
import app.lambda.ItemRepository
import app.player.playerTask
import app.priority.Priority
import app.util.MapUtils
import kotlinx.coroutines.delay

class MapActionTask(
    private val repository: ItemRepository,
    private val itemId: Int,
    private val items: Map<Int, Any?>,
    private val caseIndex: Int,
) {
    suspend fun invokeSuspend() {
        val target: FocusHandler?
        when (caseIndex) {
            6 -> {
                repository.mutate(Priority.Default) {
                    playerTask(repository, itemId)
                }
            }
            else -> {
                // Other cases load the item, then wait 50 ms before the lookup below.
                repository.loadItem(itemId)
                delay(50)
            }
        }
        // A null lookup skips focus; a non-null entry must be a FocusHandler.
        target = MapUtils.find(itemId, items) as FocusHandler?
        target?.focus()
    }
}
