/*
 * Writes back a playback position returned in an Intent. After a half-second pause, it reloads
 * episodes and seasons for the selected season. It ends by clearing the view model's refresh
 * request, so the caller waits for the whole sequence.
 */
package app.player

import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import app.home2.MediaViewModel
import kotlinx.coroutines.delay

class LoadSeasonsTask(
    private val resultData: Intent?,
    private val viewModel: MediaViewModel,
    private val selectedSeasonId: MutableState<Any?>,
    private val seriesId: String,
    private val seasonsState: MutableState<Any?>
) {
    suspend fun loadSeasons() {
        // An Intent without an item_id extra falls back to the view model's selected item.
        val stableItemId = resultData?.getStringExtra("item_id") ?: viewModel.selectedItemId.value
        val stablePosition = resultData?.getIntExtra("position", -1) ?: -1
        if (stablePosition != -1) {
            val id = stableItemId ?: ""
            if (id.isNotBlank()) {
                // The stored position is the extra times 10000, so position 3 becomes 30000.
                viewModel.updatePlaybackPosition(id, stablePosition.toLong() * 10000L)
            }
        }
        delay(500L)
        val seasonId = selectedSeasonId.value as String?
        if (seasonId != null) {
            viewModel.loadEpisodes(seriesId, seasonId)
            // Only the seasons fetch is guarded; a failure in loadEpisodes propagates and skips
            // clearing the refresh request.
            try {
                seasonsState.value = viewModel.fetchSeasons(seriesId)
            } catch (e: Exception) {
                Log.e("SeriesDetail", "Fehler beim Aktualisieren der Staffeln: ${e.message}")
            }
        }
        // This runs even when no season is selected.
        viewModel.refreshRequest.setValue(null)
    }
}
