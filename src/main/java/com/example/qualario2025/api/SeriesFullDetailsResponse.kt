/*
 * Full series details from the backend, including genres, networks and optional seasons.
 */
package com.example.qualario2025.api

data class SeriesFullDetailsResponse(
    val title: String?,
    val overview: String?,
    val year: Int?,
    val vote_average: String?,
    val poster_url: String?,
    val trailer_key: String?,
    val genres: List<BackendGenre>?,
    val networks: List<BackendNetwork>?,
    // the series' seasons (none for a movie)
    val seasons: List<SeasonItem>? = null
)
