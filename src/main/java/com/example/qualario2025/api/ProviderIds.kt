/*
 * Holds optional external ids under several alternative field names, each nullable and null by
 * default.
 */
package com.example.qualario2025.api

data class ProviderIds(
    val Tmdb: String? = null,
    val TmdbId: String? = null,
    val TheMovieDb: String? = null,
    val Imdb: String? = null,
    val ImdbId: String? = null,
    val Tvdb: String? = null,
    val TvdbId: String? = null
)
