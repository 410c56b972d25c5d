package com.example.qualario2025.api

import com.squareup.moshi.Json

// Item list answer of Jellyfin's item queries (and of the backend's similar/recommendation lists)
data class ItemsResponse(
    @Json(name = "Items") val items: List<JellyfinItem> = emptyList(),
    @Json(name = "TotalRecordCount") val totalRecordCount: Int = 0
)
