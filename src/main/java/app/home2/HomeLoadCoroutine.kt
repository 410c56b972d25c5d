/*
 * Performs one suspend load chosen by kind: it fetches from the backend API with the given id and
 * writes the result into a MediaViewModel state value, or hands the id to loadItemDetails.
 */
package app.home2

import app.logging.LogHelper
import com.example.qualario2025.api.BackendRetrofitClient

class HomeLoadCoroutine(
    private val kind: Int,
    private val viewModel: MediaViewModel,
    private val id: String
) {

    suspend fun run() {
        // 0 loads continue-watching, 1 loads favorites, any other value goes to loadItemDetails.
        when (kind) {
            0 -> {
                try {
                    val items = BackendRetrofitClient.api.getResumeHybrid(id)
                    viewModel.continueWatchingState.value = items
                } catch (e: Exception) {
                    // On failure the continue-watching state is not touched, so any list loaded
                    // earlier stays in place.
                    LogHelper.log("Fehler beim Laden von Continue Watching: ", e.message, "HOME")
                }
            }

            1 -> try {
                val favorites = BackendRetrofitClient.api.getFavoritesHybrid(id)
                println("🧪 Backend favorites = ${favorites.size}")


                viewModel.favoriteState.value = favorites

            } catch (e: Exception) {
                LogHelper.log("❌ Fehler beim Laden der Backend-Favoriten: ", e.message, "HomeViewModel")
                // Unlike kind 0, a failed favorites load clears the list to empty instead of
                // keeping old data.
                viewModel.favoriteState.value = emptyList()
            }
            else -> viewModel.loadItemDetails(id)
        }
    }
}
