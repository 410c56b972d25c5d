package app.player

import com.example.jellyclient2025.api.RetrofitClient
import com.example.qualario2025.api.BackendRetrofitClient
import com.example.qualario2025.api.PlaybackProgressBackendRequest
import com.example.qualario2025.api.PlaybackProgressRequest
import com.example.qualario2025.api.PlaybackStartRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Playback reports of one item to the backend and to Jellyfin: kind 0 its start, kind 1 leaving it
 * for another episode. The token is the session token the player keeps.
 */
class PlayerReportTask(
    private val itemId: String,
    private val kind: Int,
    private val token: String,
    private val ticks: Long,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // a trailer is no item of the servers: nothing is reported for it
        if (itemId.startsWith("trailer_")) return
        try {
            if (kind == 0) {
                BackendRetrofitClient.api.reportPlaybackStart(PlaybackStartRequest(RetrofitClient.userId ?: token, itemId, ticks))
                RetrofitClient.api().reportPlaybackStart(PlaybackProgressRequest(itemId, ticks))
            } else {
                BackendRetrofitClient.api.reportPlaybackStop(PlaybackProgressBackendRequest(token, itemId, ticks, ""))
                RetrofitClient.api().reportPlaybackStopped(PlaybackProgressRequest(itemId, ticks, true))
            }
        } catch (e: Exception) {
            android.util.Log.e("VideoViewModel", "Wiedergabe-Meldung fehlgeschlagen: " + e.message)
        }
    }
}
