/*
 * Pairs an item and user with a played or unplayed flag.
 */
package com.example.qualario2025.api

data class PlayedRequest(
    val itemId: String,
    val isPlayed: Boolean,
    val userId: String
)
