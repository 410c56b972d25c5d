/*
 * Loads movie recommendations or season episodes into MediaViewModel state, depending on kind. A
 * failed recommendations request leaves an empty list.
 */
package app.home2

import com.example.qualario2025.api.BackendRetrofitClient

class RecommendationsLoader(
    private val kind: Int,
    private val viewModel: MediaViewModel,
    private val userId: String,
    private val itemId: String
) {

    suspend fun run() {
        when (this.kind) {
            0 -> try {
                val response = BackendRetrofitClient.api.getRecommendations(userId, "movie", itemId)
                viewModel.recommendationsState.value = response.items
            } catch (e: Exception) {
                viewModel.recommendationsState.value = emptyList()
            }
            else -> {
                // If resolving the user id throws, an empty string is passed on and the episode
                // fetch still runs.
                val resolvedUserId = try {
                    viewModel.resolveUserId()
                } catch (e: Exception) {
                    ""
                }
                // resolvedUserId goes in the first argument and userId in the second; exceptions
                // from this call are not caught here and reach the caller of run.
                val episodes = viewModel.repository.fetchEpisodes(resolvedUserId, userId, itemId)
                // A null episodes result is published as an empty list.
                viewModel.seasonEpisodesState.value = episodes?.items ?: emptyList()
            }
        }
    }
}
