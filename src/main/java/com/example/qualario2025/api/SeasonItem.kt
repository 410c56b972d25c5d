/*
 * Describes a season and its episodes, decoded by Gson from snake_case keys.
 */
package com.example.qualario2025.api

import com.google.gson.annotations.SerializedName

data class SeasonItem(
    val id: Int,
    @SerializedName("series_tmdb_id") val series_tmdb_id: String,
    @SerializedName("season_number") val season_number: Int,
    val name: String?,
    val overview: String?,
    val poster_url: String?,
    val air_date: String?,
    val episode_count: Int?,
    val episodes: List<EpisodeItem>
)
