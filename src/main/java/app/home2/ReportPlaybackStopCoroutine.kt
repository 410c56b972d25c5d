/*
 * Sends a playback stop request to the backend and returns its response.
 */
package app.home2

import com.example.qualario2025.api.BackendRetrofitClient
import com.example.qualario2025.api.PlaybackProgressBackendRequest

suspend fun reportPlaybackStop(request: PlaybackProgressBackendRequest) =
    BackendRetrofitClient.api.reportPlaybackStop(request)
