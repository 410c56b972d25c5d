package app.player

import android.content.Intent
import android.util.Log
import androidx.compose.runtime.MutableState
import app.home2.MediaViewModel
import kotlinx.coroutines.delay

class LoadSeasonsTask(
    private val click: Intent?,
    private val viewModel: MediaViewModel,
    private val series: MutableState<Any?>,
    private val mode: String,
    private val seasonsState: MutableState<Any?>
) {
    suspend fun loadSeasons() {
        val stableItemId = click?.getStringExtra("item_id") ?: viewModel.selectedItemId.value as String?
        val stablePosition = click?.getIntExtra("position", -1) ?: -1
        // Minus one marks a missing position extra, and a blank item id also skips the update.
        if (stablePosition != -1) {
            val id = stableItemId ?: ""
            if (id.isNotBlank()) {
                // Stored as position times 10000, so 3 becomes 30000.
                viewModel.updatePlaybackPosition(id, stablePosition.toLong() * 10000L)
            }
        }
        delay(500L)
        val seriesId = series.value as String?
        if (seriesId != null) {
            viewModel.loadEpisodes(mode, seriesId)
            // Failures are only logged, so refreshRequest below is still cleared.
            try {
                seasonsState.value = viewModel.fetchSeasons(mode)
            } catch (e: Exception) {
                Log.e("SeriesDetail", "Fehler beim Aktualisieren der Staffeln: ${e.message}")
            }
        }
        viewModel.refreshRequest.setValue(null)
    }
}
