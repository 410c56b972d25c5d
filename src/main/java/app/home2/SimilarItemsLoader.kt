/*
 * Loads similar movies, similar series or full series details for itemId, depending on kind, and
 * useFourK picks the 4K endpoint or flag. Kinds 0 and 1 cast target to MediaViewModel and write
 * into its similar-movies or episode state. Any other kind casts target to StreamingViewModel,
 * raises its loading flag around a full-details fetch, and then launches a follow-up
 * ViewModelCoroutine in that view model's scope. target must be the view model type that matches
 * its kind, because each cast sits outside its try block.
 */
package app.home2

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.ViewModelCoroutine
import app.logging.LogHelper
import app.player2.StreamingViewModel
import com.example.qualario2025.api.BackendRetrofitClient
import kotlinx.coroutines.launch

class SimilarItemsLoader(
    private val kind: Int,
    private val target: ViewModel,
    private val useFourK: Boolean,
    private val itemId: String
) {

    suspend fun run() {
        when(kind){
            0 -> {
                val similarMovies = (target as MediaViewModel).similarMoviesState
                try {
                    (if (useFourK) BackendRetrofitClient.api.getSimilarMovies4k(itemId)
                    else BackendRetrofitClient.api.getSimilarMovies(itemId)).also { response ->
                        similarMovies.value = response.items
                    }
                } catch (e: Exception) {
                    LogHelper.log("Fehler: ", e.message, "SIMILAR")
                    similarMovies.value = emptyList()
                }
            }
            1 -> {
                val episodeState = (target as MediaViewModel).episodeState
                // Clearing first means the previous item's list is not shown while the request
                // runs.
                episodeState.value = emptyList()

                try {
                    val response = if (useFourK) BackendRetrofitClient.api.getSimilarSeries4k(itemId) else BackendRetrofitClient.api.getSimilarSeries(itemId)

                    episodeState.value = response.items

                    // A successful but empty response is still published; it is only logged as a
                    // warning.
                    if (response.items.isEmpty()){
                        Log.w("JELLY_LOG", "WARNUNG: Liste ist leer, obwohl API erfolgreich war!")
                    }
                }catch (e : Exception){
                    LogHelper.log("Fehler: ", e.message, "SIMILAR")
                    episodeState.value = emptyList()
                }
            }
            else -> {
                val streamingViewModel = target as StreamingViewModel
                val detailState = streamingViewModel.seriesDetails
                val loadingFlag = streamingViewModel.loadingFlag

                // The flag is raised and seriesDetailsReset is cleared before the request; the
                // finally block lowers the flag after both success and failure.
                loadingFlag.value = true
                streamingViewModel.seriesDetailsReset.value = null
                try {
                    val response = streamingViewModel.api.getSeriesFullDetails(itemId, useFourK)
                    detailState.value = response
                    // The follow-up load runs in the view model's own scope, so run does not wait
                    // for it. It starts only after the details are stored.
                    streamingViewModel.viewModelScope.launch {
                        ViewModelCoroutine(streamingViewModel, "series", itemId, 16).invoke(null)
                    }

                }catch (e : Exception){
                    Log.e("HomeBackendVM", "❌ Fehler beim Laden der Serien-Details: ${e.message}")
                    // On failure the details become null rather than keeping the previous series.
                    detailState.value = null
                }finally {
                    loadingFlag.value = false
                }
            }
        }
    }
}
