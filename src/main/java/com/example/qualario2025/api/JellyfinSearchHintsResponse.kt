/*
 * Jellyfin search hints answer: matched items and their total count.
 */
package com.example.qualario2025.api

data class JellyfinSearchHintsResponse(
    val SearchHints: List<JellyfinItem> = emptyList(),
    val TotalRecordCount: Int = 0
)
