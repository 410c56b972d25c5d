/*
 * Retrofit description of the companion backend's endpoints as suspend functions, each path
 * relative to the client's base URL. Calls that return Response hand the HTTP status to the
 * caller; the others throw on an error status.
 */
package com.example.qualario2025.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

// The companion backend: hybrid lists, recommendations, availability, reports and accounts
interface BackendApi {

    @GET("api/resume/{userId}")
    suspend fun getResumeHybrid(@Path("userId") userId: String): List<JellyfinItem>

    @GET("api/favorites/{userId}")
    suspend fun getFavoritesHybrid(@Path("userId") userId: String): List<JellyfinItem>

    /**
     * Both type and itemId are sent as query parameters, next to the user in the path.
     */
    @GET("api/recommendations/{userId}")
    suspend fun getRecommendations(
        @Path("userId") userId: String,
        @Query("type") type: String,
        @Query("itemId") itemId: String
    ): ItemsResponse

    @GET("api/similar/movies/{itemId}")
    suspend fun getSimilarMovies(@Path("itemId") itemId: String): ItemsResponse

    /**
     * The fourK=true query is fixed in the path, so this differs from getSimilarMovies only by
     * that parameter.
     */
    @GET("api/similar/movies/{itemId}?fourK=true")
    suspend fun getSimilarMovies4k(@Path("itemId") itemId: String): ItemsResponse

    @GET("api/similar/series/{itemId}")
    suspend fun getSimilarSeries(@Path("itemId") itemId: String): ItemsResponse

    @GET("api/similar/series/{itemId}?fourK=true")
    suspend fun getSimilarSeries4k(@Path("itemId") itemId: String): ItemsResponse

    @GET("api/series/{itemId}")
    suspend fun getSeriesFullDetails(
        @Path("itemId") itemId: String,
        @Query("fourK") fourK: Boolean
    ): SeriesFullDetailsResponse

    // A trailer's YouTube key resolved to a stream the player can play
    @GET("api/trailer/{key}")
    suspend fun getTrailerStream(@Path("key") key: String): YoutubeResponse

    /**
     * type goes as a query parameter; the answer holds null ids for versions that do not exist.
     */
    @GET("api/availability/{itemId}")
    suspend fun checkAvailability(
        @Path("itemId") itemId: String,
        @Query("type") type: String
    ): AvailabilityResponse

    /**
     * Returns the Response so the caller can check the status before reading the success flag.
     */
    @POST("api/favorites/toggle")
    suspend fun toggleFavoriteProxy(@Body request: FavoriteToggleRequest): Response<FavoriteToggleResponse>

    @POST("api/playback/start")
    suspend fun reportPlaybackStart(@Body request: PlaybackStartRequest): Response<Unit>

    @POST("api/playback/stop")
    suspend fun reportPlaybackStop(@Body request: PlaybackProgressBackendRequest): Response<Unit>

    @GET("api/movies/latest")
    suspend fun getLatest(): List<MovieItem>

    @GET("api/movies/popular")
    suspend fun getPopular(): List<MovieItem>

    @GET("api/home")
    suspend fun getHome(): List<MovieItem>

    /**
     * providers is inserted into the path as given and URL-encoded by Retrofit; page and limit
     * page the list.
     */
    @GET("api/provider/{providers}")
    suspend fun getProviderItems(
        @Path("providers") providers: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): List<MovieItem>

    @GET("api/search")
    suspend fun search(@Query("q") query: String): List<MovieItem>

    @GET("api/series")
    suspend fun getSeriesCatalog(): List<SeriesItem>

    @GET("api/update")
    suspend fun getUpdate(): UpdateInfo

    /**
     * The token is passed per call as the X-Emby-Token header.
     */
    @GET("api/account/{userId}")
    suspend fun getUserAccountInfo(
        @Path("userId") userId: String,
        @Header("X-Emby-Token") token: String
    ): UserAccountResponse
}
