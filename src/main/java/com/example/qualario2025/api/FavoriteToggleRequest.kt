/*
 * Body and answer of the backend's favorite toggle call.
 */
package com.example.qualario2025.api

data class FavoriteToggleRequest(
    val itemId: String,
    val serverId: String,
    val isFavorite: Boolean
)

data class FavoriteToggleResponse(
    val success: Boolean
)
