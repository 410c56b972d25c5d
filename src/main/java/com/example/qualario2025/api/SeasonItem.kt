package com.example.qualario2025.api

import p9.b_2

/**
 * Only id, series_tmdb_id, season_number and episodes are non-null; episodes may be empty.
 */
data class SeasonItem(
    val id: Int,
    @b_2("series_tmdb_id") val series_tmdb_id: String,
    @b_2("season_number") val season_number: Int,
    val name: String?,
    val overview: String?,
    val poster_url: String?,
    val air_date: String?,
    val episode_count: Int?,
    val episodes: List<EpisodeItem>
)
