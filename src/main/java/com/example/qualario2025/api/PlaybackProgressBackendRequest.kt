/*
 * Backend playback stop report; isPaused defaults to false.
 */
package com.example.qualario2025.api

data class PlaybackProgressBackendRequest(
    val userId: String,
    val sessionId: String,
    val positionTicks: Long,
    val serverId: String,
    val isPaused: Boolean = false
)
