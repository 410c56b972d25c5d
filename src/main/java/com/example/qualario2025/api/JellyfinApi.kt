/*
 * Declares the Retrofit endpoints the app uses to talk to a Jellyfin server: login and user
 * lookup, library browsing, search, item details, favorites, played state, resume lists and
 * playback session reports. Each method is a suspend call that returns a Retrofit Response, so
 * callers check isSuccessful and read body() themselves. HTTP error codes arrive as unsuccessful
 * responses rather than as exceptions, while network failures still throw. Many methods share the
 * Users/{userId}/Items path and differ only in the query parameters they send. Kotlin default
 * arguments fill in the usual filters, so every query parameter is sent unless the caller passes
 * another value.
 */
package com.example.qualario2025.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime, and the base URL comes from whatever builds it.
 * In this interface only getCurrentUser takes a token header, and only remoteSearchMovieRaw takes
 * an api_key query.
 */
interface JellyfinApi {

    /**
     * Requests up to 500 movies and series with the Genres field filled in. Recursive lets items
     * in nested folders count, and anything past the 500-item limit is left out. The caller must
     * collect the genres from the items in ItemsDetailResponse.
     */
    @GET("Users/{userId}/Items")
    suspend fun getGenresFromJellyfin(
        @Path("userId") userId: String,
        @Query("IncludeItemTypes") includeItemTypes: String = "Movie,Series",
        @Query("Fields") fields: String = "Genres",
        @Query("Recursive") recursive: Boolean = true,
        @Query("Limit") limit: Int = 500
    ): Response<ItemsDetailResponse>
    /**
     * Uses the server's Genres endpoint, which has no user id in its path. By default it asks only
     * for movie genres.
     */
    @GET("Genres")
    suspend fun getGenres(
        @Query("IncludeItemTypes") includeItemTypes: String = "Movie"
    ): Response<GenreResponse>


    /**
     * Posts the progress body straight to the item's UserData for one user and reads back the
     * UserData the server returns, unlike the Sessions/Playing calls, which return no body.
     */
    @POST("Users/{userId}/Items/{itemId}/UserData")
    suspend fun updateUserDataDirect(
        @Path("userId") userId: String,
        @Path("itemId") itemId: String,
        @Body request: PlaybackProgressRequest
    ): Response<UserData>

    // 1. Recupera tutte le librerie (Views) dell'utente
    @GET("Users/{userId}/Views")
    suspend fun getUserViews(
        @Path("userId") userId: String
    ): Response<ItemsResponse>

    // 2. Recupera gli elementi dentro una specifica cartella (ParentId)
    @GET("Users/{userId}/Items")
    suspend fun getItemsByParent(
        @Path("userId") userId: String,
        @Query("ParentId") parentId: String,
        @Query("IncludeItemTypes") includeItemTypes: String = "Movie,Series",
        @Query("Fields") fields: String = "Overview,UserData,ProviderIds,Path,ProductionYear,PremiereDate,DateCreated",
        @Query("Limit") limit: Int = 100
    ): Response<ItemsResponse>

    // 3. Recupera le stagioni di una serie TV
    @GET("Shows/{seriesId}/Seasons")
    suspend fun getSeasons(
        @Path("seriesId") seriesId: String,
        @Query("userId") userId: String,
        @Query("Fields") fields: String = "Overview,UserData,ProviderIds,Path,ProductionYear"
    ): Response<ItemsResponse>

    // 4. Recupera gli episodi di una stagione
    @GET("Shows/{seriesId}/Episodes")
    suspend fun getEpisodes(
        @Path("seriesId") seriesId: String,
        @Query("userId") userId: String,
        @Query("seasonId") seasonId: String,
        @Query("Fields") fields: String = "Overview,UserData,ProviderIds,Path,ProductionYear"
    ): Response<ItemsResponse>

    /**
     * Searches the user's library. Recursive goes into subfolders and ExcludeItemTypes drops
     * folder entries. Results are capped at 100 and use the same field list as getItemsByParent,
     * so both can be shown the same way.
     */
    @GET("Users/{userId}/Items")
    suspend fun searchItems(
        @Path("userId") userId: String,
        @Query("SearchTerm") searchTerm: String,
        @Query("IncludeItemTypes") includeItemTypes: String = "Movie,Series",
        @Query("Recursive") recursive: Boolean = true,
        @Query("ExcludeItemTypes") excludeItemTypes: String = "Folder",
        @Query("Limit") limit: Int = 100,
        @Query("Fields") fields: String = "Overview,UserData,ProviderIds,Path,ProductionYear,PremiereDate,DateCreated"
    ): Response<ItemsResponse>

    /**
     * A lighter search that returns hint records in JellyfinSearchHintsResponse instead of full
     * items. It is capped at 20 and sends no user id.
     */
    @GET("Search/Hints")
    suspend fun searchHints(
        @Query("SearchTerm") searchTerm: String,
        @Query("IncludeItemTypes") includeItemTypes: String = "Movie,Series",
        @Query("Limit") limit: Int = 20
    ): Response<JellyfinSearchHintsResponse>
    /**
     * Loads a single item with a wide field list, including MediaSources, People,
     * BackdropImageTags and UserData, and parses it into JellyfinItemDetailFull instead of
     * ItemsResponse.
     */
    @GET("Users/{userId}/Items/{itemId}")
    suspend fun getItemDetails(
        @Path("userId") userId: String,
        @Path("itemId") itemId: String,
        @Query("Fields") fields: String = "Overview,Genres,RunTimeTicks,Studios,People,ProviderIds,ProductionYear,CommunityRating,OfficialRating,Taglines,MediaSources,BackdropImageTags,UserData"
    ): Response<JellyfinItemDetailFull>

    /**
     * Sends a progress report for the current session. It uses the same PlaybackProgressRequest
     * type as the start and stop reports.
     */
    @POST("Sessions/Playing/Progress")
    suspend fun reportPlaybackProgress(@Body report: PlaybackProgressRequest): Response<Unit>


    /**
     * The start report, one of three Sessions/Playing calls that all post a
     * PlaybackProgressRequest.
     */
    @POST("Sessions/Playing")
    suspend fun reportPlaybackStart(@Body report: PlaybackProgressRequest): Response<Unit>


    /**
     * The stop report. Like the other two it returns Response<Unit>, so only the status code tells
     * whether it worked.
     */
    @POST("Sessions/Playing/Stopped")
    suspend fun reportPlaybackStopped(@Body report: PlaybackProgressRequest): Response<Unit>
    /**
     * Builds the continue-watching list: sorted by DateLastSaved in descending order, so the most
     * recently saved items come first, and capped at 20. The SeriesId, SeriesName, SeasonId and
     * ParentId fields let an episode be linked back to its show and season.
     */
    @GET("Users/{userId}/Items/Resume")
    suspend fun getResumeItems(
        @Path("userId") userId: String,
        @Query("Limit") limit: Int = 20,
        @Query("Fields") fields: String = "UserData,SeriesId,SeriesName,DateLastSaved,SeasonId,ParentId",
        @Query("SortBy") sortBy: String = "DateLastSaved",
        @Query("SortOrder") sortOrder: String = "Descending",
        @Query("Recursive") recursive: Boolean = true
    ): Response<ItemsResponse>

    /**
     * Clears the favorite flag with DELETE on the same path that addFavorite posts to. Together
     * the two toggle one flag per user and item.
     */
    @DELETE("Users/{userId}/FavoriteItems/{itemId}")
    suspend fun removeFavorite(
        @Path("userId") userId: String,
        @Path("itemId") itemId: String
    ): Response<Unit>

    /**
     * Posts an untyped map and reads an untyped map back, so the caller must cast values out of
     * the result. The key travels as a query parameter, not a header.
     */
    @POST("Items/RemoteSearch/Movie")
    suspend fun remoteSearchMovieRaw(
        @retrofit2.http.Query("api_key") apiKey: String,
        @retrofit2.http.Body body: Map<String, Any>
    ): Response<Map<String, Any>>

    /**
     * Returns up to 10 movies or series in a random order chosen by the server, so repeated calls
     * can give different items.
     */
    @GET("Users/{userId}/Items")
    suspend fun getRandomRecommended(
        @Path("userId") userId: String,
        @Query("SortBy") sortBy: String = "Random",
        @Query("Recursive") recursive: Boolean = true,
        @Query("IncludeItemTypes") includeItemTypes: String = "Movie,Series",
        @Query("Limit") limit: Int = 10,
        @Query("Fields") fields: String = "Overview,ProviderIds,Path,ProductionYear"
    ): Response<ItemsResponse>

    /**
     * The POST counterpart of removeFavorite on the same FavoriteItems path.
     */
    @POST("Users/{userId}/FavoriteItems/{itemId}")
    suspend fun addFavorite(
        @Path("userId") userId: String,
        @Path("itemId") itemId: String
    ): Response<Unit>

    // 2. Recupera i preferiti dell'utente
    @GET("Users/{userId}/Items")
    suspend fun getUserFavorites(
        @Path("userId") userId: String,
        @Query("IsFavorite") isFavorite: Boolean = true,
        @Query("IncludeItemTypes") includeItemTypes: String = "Movie,Series",
        @Query("Recursive") recursive: Boolean = true,
        @Query("ExcludeItemTypes") excludeItemTypes: String = "Folder",
        @Query("Limit") limit: Int = 200,
        @Query("Fields") fields: String = "Overview,UserData,ProviderIds,Path,ProductionYear,PremiereDate,DateCreated"
    ): Response<ItemsResponse>
    /**
     * Sets the played flag. unmarkAsPlayed clears it with DELETE on the same PlayedItems path.
     */
    @POST("Users/{userId}/PlayedItems/{itemId}")
    suspend fun markAsPlayed(
        @Path("userId") userId: String,
        @Path("itemId") itemId: String
    ): Response<Unit>

    /**
     * Returns Response<Unit>, so the result is known only from the status code.
     */
    @DELETE("Users/{userId}/PlayedItems/{itemId}")
    suspend fun unmarkAsPlayed(
        @Path("userId") userId: String,
        @Path("itemId") itemId: String
    ): Response<Unit>


    // ✅ Ottieni tutti i film/serie dell'utente (senza filtro cartella)
    @GET("Users/{userId}/Items")
    suspend fun getAllUserItems(
        @Path("userId") userId: String,
        @Query("IncludeItemTypes") includeItemTypes: String = "Movie,Series",
        @Query("Recursive") recursive: Boolean = true,
        @Query("Fields") fields: String = "Overview,UserData,ProviderIds,Path,ProductionYear,PremiereDate,DateCreated",
        @Query("Limit") limit: Int = 100
    ): Response<ItemsResponse>

    /**
     * Posts LoginRequest credentials. Unlike most calls here, it needs no user id and no token.
     */
    @POST("Users/AuthenticateByName")
    suspend fun authenticateByName(@Body loginRequest: LoginRequest): Response<LoginResponse>

    /**
     * Takes the access token as an explicit X-Emby-Token header argument instead of needing a user
     * id in the path.
     */
    @GET("Users/Me")
    suspend fun getCurrentUser(@Header("X-Emby-Token") token: String): Response<JellyfinUser>

    /**
     * Takes no parameters and returns the server details as SystemInfoResponse.
     */
    @GET("System/Info")
    suspend fun getSystemInfo(): Response<SystemInfoResponse>
    /**
     * Looks up a TmdbId across the whole server with Limit 1, so only the first match is returned
     * even when several items share the id.
     */
    @GET("Items")
    suspend fun findByTmdb(
        @Query("TmdbId") tmdbId: Int,
        @Query("IncludeItemTypes") types: String = "Movie,Series",
        @Query("Limit") limit: Int = 1
    ): Response<ItemsResponse>

    /**
     * Looks up a TmdbId for one user inside one parent folder, searching recursively for movies
     * only, up to 20 results. ParentId defaults to a fixed id, so callers must pass parentId to
     * search any other folder.
     */
    @GET("Users/{userId}/Items")
    suspend fun findByTmdbInLibrary(
        @Path("userId") userId: String,
        @Query("TmdbId") tmdbId: Int,
        @Query("ParentId") parentId: String = "549b7f6916b87cf37a16a8213ecca16e",
        @Query("IncludeItemTypes") types: String = "Movie",
        @Query("Recursive") recursive: Boolean = true,
        @Query("Limit") limit: Int = 20,
        @Query("Fields") fields: String = "Name,Path,ProviderIds,ProductionYear,Type"
    ): Response<ItemsResponse>

    // Cerca per AnyProviderIdEquals=Tmdb.ID... e IncludeItemTypes=Movie,Series
    @GET("Items")
    suspend fun findGlobalByTmdb(
        @Query("AnyProviderIdEquals") providerId: String,
        @Query("IncludeItemTypes") includeItemTypes: String = "Movie,Series",
        @Query("Fields") fields: String = "Name,Path,ProviderIds,ParentId,Type",
        @Query("Recursive") recursive: Boolean = true,
        @Query("Limit") limit: Int = 20
    ): retrofit2.Response<ItemsResponse>

    /**
     * Runs the same query as findByTmdbInLibrary, but allows up to 50 results and asks for a much
     * larger field list, including MediaStreams, People and ImageTags.
     */
    @GET("Users/{userId}/Items")
    suspend fun debugByTmdbInLibrary(
        @Path("userId") userId: String,
        @Query("TmdbId") tmdbId: Int,
        @Query("ParentId") parentId: String = "549b7f6916b87cf37a16a8213ecca16e",
        @Query("IncludeItemTypes") includeItemTypes: String = "Movie",
        @Query("Recursive") recursive: Boolean = true,
        @Query("Limit") limit: Int = 50,
        @Query("Fields") fields: String = "Name,Path,ProviderIds,ProductionYear,Type,Overview,Genres,Studios,MediaStreams,People,PremiereDate,ImageTags,SortName,UserData"
    ): Response<ItemsResponse>

    /**
     * Differs from debugByTmdbInLibrary only in Recursive=false, so it matches only the direct
     * children of the ParentId folder and skips items in subfolders.
     */
    @GET("Users/{userId}/Items")
    suspend fun debugGetItemByTmdb(
        @Path("userId") userId: String,
        @Query("TmdbId") tmdbId: Int,
        @Query("ParentId") parentId: String = "549b7f6916b87cf37a16a8213ecca16e",
        @Query("IncludeItemTypes") includeItemTypes: String = "Movie",
        @Query("Recursive") recursive: Boolean = false,
        @Query("Limit") limit: Int = 50,
        @Query("Fields") fields: String = "Name,Path,ProviderIds,ProductionYear,Type,Overview,Genres,Studios,MediaStreams,People,PremiereDate,ImageTags,SortName,UserData"
    ): Response<ItemsResponse>


    /**
     * Matches by SearchTerm text rather than by a TmdbId. ParentId has no default here, so every
     * caller must supply the folder to search in.
     */
    @GET("Users/{userId}/Items")
    suspend fun findByTmdbIdInPath(
        @Path("userId") userId: String,
        @Query("SearchTerm") searchTerm: String,
        @Query("ParentId") parentId: String,
        @Query("IncludeItemTypes") includeItemTypes: String = "Movie",
        @Query("Recursive") recursive: Boolean = true,
        @Query("Fields") fields: String = "Name,Path,ProviderIds",
        @Query("Limit") limit: Int = 20
    ): Response<ItemsResponse>
    /**
     * Matches through AnyProviderIdEquals, which takes the provider name and id joined by a dot,
     * as in the inline example. It also asks for UserData, so each match comes back with its watch
     * state.
     */
    @GET("Items")
    suspend fun getItemsForTmdbMatchByUserDataKey(
        @Query("AnyProviderIdEquals") tmdbSpec: String,        // es: "Tmdb.12345"
        @Query("IncludeItemTypes") types: String = "Movie",
        @Query("Fields") fields: String = "Name,ProviderIds,UserData,Path,Type",
        @Query("Recursive") recursive: Boolean = true,
        @Query("Limit") limit: Int = 20
    ): Response<com.example.qualario2025.api.ItemsResponse>
    // Metodo helper per la risposta "ItemsDetailResponse"
    @GET("Users/{userId}/Items")
    suspend fun getItemById(
        @Path("userId") userId: String,
        @Query("Ids") itemId: String,
        @Query("Fields") fields: String = "Overview,UserData,ProviderIds,Path,ProductionYear,RunTimeTicks"
    ): Response<ItemsDetailResponse>


}
