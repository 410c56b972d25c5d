package com.example.qualario2025.api

// Jellyfin's playback report body (Sessions/Playing, Progress, Stopped)
data class PlaybackProgressRequest(
    val ItemId: String,
    val PositionTicks: Long? = null,
    val IsPaused: Boolean = false
)
