/*
 * Holds user, item and a start position in ticks, defaulting to zero.
 */
package com.example.qualario2025.api

data class PlaybackStartRequest(
    val userId: String,
    val itemId: String,
    val ticks: Long = 0L
)
