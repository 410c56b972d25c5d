/*
 * Holds a response with exactly one field, a non-null url string.
 */
package com.example.qualario2025.api

data class YoutubeResponse(
    val url: String
)
