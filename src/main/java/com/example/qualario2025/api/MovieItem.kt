/*
 * Holds one movie record decoded from backend JSON by Moshi, covering identifiers, artwork paths,
 * ratings, playback progress, technical details, cast and collection. Properties marked with Json
 * take camelCase names for snake_case keys, while the rest keep the JSON key as their own name, so
 * renaming any of them changes which key is read.
 */
package com.example.qualario2025.api

import com.squareup.moshi.Json

/**
 * Only jellyfin_id and title are non-null without defaults, so a payload lacking either cannot
 * become a MovieItem. Ratings and popularity arrive as strings, so callers must parse them before
 * any numeric comparison.
 */
data class MovieItem(
    @Json(name = "total_score")
    val totalScore: Int? = null,

    @Json(name = "release_year")
    val releaseYear: Int? = null,

    // --- Identifiants ---
    @Json(name = "jellyfin_id_hd")
    val jellyfin_id_hd: String? = null,

    @Json(name = "jellyfin_id_4k")
    val jellyfin_id_4k: String? = null,

    // --- Statut & Métadonnées Techniques ---
    @Json(name = "is_cine")
    val is_cine: Boolean? = false,

    @Json(name = "quality_tag")
    val qualityTag: String? = null,

    val jellyfin_id: String,
    val title: String,
    val year: Int?,
    val tmdb_id: String?,
    val imdb_id: String?,

    // --- Chemins & URLs ---
    val poster_path: String?,
    val backdrop_path: String?,
    val poster_url: String?,
    val backdrop_url: String?,

    // --- Contenu ---
    val overview: String?,
    val trailer_key: String?,

    val genres: List<BackendGenre>?,
    val runtime: Int?,

    // --- Notes ---
    val vote_average: String?,
    val vote_count: Int?,
    val release_date: String?,
    val popularity: String?,
    val imdb_rating: String?,
    val imdb_votes: String?,

    // --- Dates & Univers ---
    val date_created: String?,
    val type: String?,

    // --- LECTURE & REPRISE ---
    val playback_ticks: Long? = 0L,
    val playback_percent: Int? = 0,
    val is_resume: Boolean? = false,

    // --- DÉTAILS TECHNIQUES ---
    val official_rating: String? = null,
    val video_range: String? = null,
    val audio_format: String? = null,
    val video_codec: String? = null,
    val final_rating: String? = null,
    val last_played_at: String? = null,
    val subtitle: String? = null,

    val series_id: String? = null,

    @Json(name = "cast_crew")
    val castCrew: CastCrew? = null,

    // --- Collection ---
    @Json(name = "belongs_to_collection")
    val collection: MovieCollectionInfo?
)
