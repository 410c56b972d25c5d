/*
 * Declares suspend Retrofit calls to TMDB v3 endpoints. Each call returns the raw Response
 * wrapping a TmdbResponse, so callers must check success and the body themselves. Every call needs
 * the api_key query, and the other parameters have defaults that callers may override.
 */
package com.example.qualario2025.api

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Query

import java.time.LocalDate

/**
 * Kotlin evaluates the default arguments at each call, so getToday() runs again on every request
 * that relies on it.
 */
interface TmdbApi {


    /* heutiges Datum */
    fun getToday(): String {
        // LocalDate.toString gives ISO yyyy-MM-dd in the system default time zone, the form the
        // release_date.lte filter expects.
        return LocalDate.now().toString() // Format: yyyy-MM-dd
    }

    /**
     * Lists one release year's movies, newest first, restricted to the pipe-separated release
     * types and to dates up to today.
     */
    @GET("3/discover/movie")
    suspend fun getCurrentYearMovies(
        @Query("api_key") apiKey: String,
        @Query("primary_release_year") primaryReleaseYear: Int,
        @Query("sort_by") sortBy: String = "primary_release_date.desc",
        @Query("include_adult") includeAdult: Boolean = false,
        @Query("include_video") includeVideo: Boolean = false,
        @Query("with_release_type") withReleaseType: String = "1|2|3",
        @Query("release_date.lte") releaseDateLte: String = getToday(),
        @Query("language") language: String = "en-US"
    ): Response<TmdbResponse>

    // Aktuelle Serien des jeweiligen Jahres
    @GET("3/discover/tv")
    suspend fun getCurrentYearSeries(
        @Query("api_key") apiKey: String,
        @Query("first_air_date_year") firstAirDateYear: Int,
        @Query("without_genres") withoutGenres: String = "16",
        @Query("language") language: String = "en-US"
    ): Response<TmdbResponse>

    // Separate Kinofilme (z.B. nur "Now Playing")
    @GET("3/movie/now_playing")
    suspend fun getNowPlaying(
        @Query("api_key") apiKey: String,
        @Query("language") language: String = "de-DE",
        @Query("page") page: Int = 1,

        @Query("sort_by") sortBy: String = "popularity.desc",
        @Query("primary_release_year") primaryReleaseYear: Int = 2025
    ): Response<TmdbResponse>

    /**
     * Sorts by popularity with no year filter; page starts at 1 and selects later result pages.
     */
    @GET("3/discover/movie")
    suspend fun getPopularMovies(
        @Query("api_key") apiKey: String,
        @Query("sort_by") sortBy: String = "popularity.desc",
        @Query("language") language: String = "de-DE",
        @Query("page") page: Int = 1
    ): Response<TmdbResponse>

    /**
     * Only the language can be changed here besides the key.
     */
    @GET("3/trending/movie/day")
    suspend fun getTrendingMovies(
        @Query("api_key") apiKey: String,
        @Query("language") language: String = "en-US"
    ): Response<TmdbResponse>

    /**
     * Only a lower release-date bound is sent, so later years also match by default.
     */
    @GET("3/discover/movie")
    suspend fun searchMovies2025(
        @Query("api_key") apiKey: String,
        @Query("primary_release_date.gte") primaryReleaseDateGte: String = "2025-01-01",
        @Query("sort_by") sortBy: String = "popularity.desc",
        @Query("language") language: String = "en-US"
    ): Response<TmdbResponse>
}
