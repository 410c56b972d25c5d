package g9

import com.example.qualario2025.api.BackendRetrofitClient

// The trailer source kept under this name: the backend resolves a trailer's YouTube key to a stream the player can play
class j_2 {
    suspend fun streamUrl(trailerKey: String): String = BackendRetrofitClient.api.getTrailerStream(trailerKey).url
}
