package app.player2

import app.player.PlayerReportTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The stop position of the item the player leaves (the stop report of PlayerReportTask)
class ProgressReportTask(
    private val token: String,
    private val itemId: String,
    private val ticks: Long,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = PlayerReportTask(itemId, 1, token, ticks, null).invoke(scope)
}
