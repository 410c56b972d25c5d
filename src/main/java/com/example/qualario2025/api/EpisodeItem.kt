/*
 * One episode's id, number, name and optional overview.
 */
package com.example.qualario2025.api

data class EpisodeItem(
    val id: Int?,
    val episode_number: Int?,
    val name: String?,
    val overview: String? = null
)
