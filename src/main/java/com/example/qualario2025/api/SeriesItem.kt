/*
 * A catalogue entry: Jellyfin id, title and creation date.
 */
package com.example.qualario2025.api

data class SeriesItem(
    val jellyfin_id: String?,
    val title: String?,
    val date_created: String?
)
