/*
 * Holds one TMDB result; movies fill title and release_date, series fill name and first_air_date.
 */
package com.example.qualario2025.api

data class TmdbMovie(
    val id: Int,
    val title: String?,
    val name: String?, // Für Serien
    val overview: String?,
    val poster_path: String?,
    val backdrop_path: String?,
    val release_date: String?,
    val first_air_date: String? // Für Serien
)
