package com.example.qualario2025.api

import gc.r0_2

import ic.f_2
import ic.t_2

import java.time.LocalDate

/**
 * Every call takes apiKey explicitly, and no default is given.
 */
interface TmdbApi {


    /* heutiges Datum */
    fun getToday(): String {
        // Uses the device's default time zone and ISO format, e.g. 2025-03-07, so the date can
        // differ from the server's near midnight.
        return LocalDate.now().toString() // Format: yyyy-MM-dd
    }

    /**
     * The default releaseDateLte is computed at each call, so newest-first sorting never starts
     * with future-dated releases.
     */
    @f_2("3/discover/movie")
    suspend fun getCurrentYearMovies(
        @t_2("api_key") apiKey: String,
        @t_2("primary_release_year") primaryReleaseYear: Int,
        @t_2("sort_by") sortBy: String = "primary_release_date.desc",
        @t_2("include_adult") includeAdult: Boolean = false,
        @t_2("include_video") includeVideo: Boolean = false,
        @t_2("with_release_type") withReleaseType: String = "1|2|3",
        @t_2("release_date.lte") releaseDateLte: String = getToday(),
        @t_2("language") language: String = "en-US"
    ): r0_2<TmdbResponse>

    // Aktuelle Serien des jeweiligen Jahres
    @f_2("3/discover/tv")
    suspend fun getCurrentYearSeries(
        @t_2("api_key") apiKey: String,
        @t_2("first_air_date_year") firstAirDateYear: Int,
        @t_2("without_genres") withoutGenres: String = "16",
        @t_2("language") language: String = "en-US"
    ): r0_2<TmdbResponse>

    // Separate Kinofilme (z.B. nur "Now Playing")
    @f_2("3/movie/now_playing")
    suspend fun getNowPlaying(
        @t_2("api_key") apiKey: String,
        @t_2("language") language: String = "de-DE",
        @t_2("page") page: Int = 1,

        @t_2("sort_by") sortBy: String = "popularity.desc",
        @t_2("primary_release_year") primaryReleaseYear: Int = 2025
    ): r0_2<TmdbResponse>

    /**
     * Same path as getCurrentYearMovies and searchMovies2025; only the default query values
     * differ.
     */
    @f_2("3/discover/movie")
    suspend fun getPopularMovies(
        @t_2("api_key") apiKey: String,
        @t_2("sort_by") sortBy: String = "popularity.desc",
        @t_2("language") language: String = "de-DE",
        @t_2("page") page: Int = 1
    ): r0_2<TmdbResponse>

    /**
     * Defaults to en-US, while getNowPlaying and getPopularMovies default to de-DE.
     */
    @f_2("3/trending/movie/day")
    suspend fun getTrendingMovies(
        @t_2("api_key") apiKey: String,
        @t_2("language") language: String = "en-US"
    ): r0_2<TmdbResponse>

    /**
     * The lower bound is a fixed date string; unlike getCurrentYearMovies, no upper date bound is
     * sent.
     */
    @f_2("3/discover/movie")
    suspend fun searchMovies2025(
        @t_2("api_key") apiKey: String,
        @t_2("primary_release_date.gte") primaryReleaseDateGte: String = "2025-01-01",
        @t_2("sort_by") sortBy: String = "popularity.desc",
        @t_2("language") language: String = "en-US"
    ): r0_2<TmdbResponse>
}
