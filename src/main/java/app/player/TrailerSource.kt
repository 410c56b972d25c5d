package app.player

import com.example.qualario2025.api.BackendRetrofitClient

// The trailer source: the backend resolves a trailer's YouTube key to a stream the player can play
class TrailerSource {
    suspend fun streamUrl(trailerKey: String): String = BackendRetrofitClient.api.getTrailerStream(trailerKey).url
}
