package com.example.qualario2025.api

// User info returned by Jellyfin
data class JellyfinUser(
    val Name: String?,
    val Id: String?,
    val PrimaryImageTag: String?
)
