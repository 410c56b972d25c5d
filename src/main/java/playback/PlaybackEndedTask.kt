package playback

import app.player.PlayerReportTask
import app.player2.VideoViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The end of the last item: its stop report at full length (the server marks it played); playback stays paused
class PlaybackEndedTask(
    private val token: String,
    private val itemId: String,
    private val ticks: Long,
    private val viewModel: VideoViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setPlayWhenReady(false)
        PlayerReportTask(itemId, 1, token, ticks, null).invoke(scope)
    }
}
