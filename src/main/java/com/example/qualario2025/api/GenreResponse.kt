package com.example.qualario2025.api

// Jellyfin's /Genres answer: each genre is an item with Id and Name
data class GenreResponse(
    val Items: List<JellyfinItem> = emptyList()
)
