/*
 * Holds the per-user media lists as StateFlows for the home and detail screens, filled through the
 * repository wrapper and the backend Retrofit client. Most methods first call resolveUserId, which
 * reads the id from prefs and, when it differs from currentUserId, clears the lists through
 * resetUserState before the new id is used; the init collector on observeUserId does the same when
 * prefs change. Work is launched in viewModelScope, so it is cancelled when the view model is
 * cleared. Most Alias fields point at the same flow object as their source, so writes through
 * either name are seen by both.
 */
package app.home2

import androidx.lifecycle.MutableLiveData
import app.logging.LogHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.mutableStateOf
import com.example.qualario2025.api.BackendRetrofitClient
import com.example.qualario2025.api.MovieItem
import data.AppDatabase
import com.example.qualario2025.api.JellyfinItem
import com.example.qualario2025.api.JellyfinItemDetailFull
import qualario.apiwrap.JellyfinApiWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MediaViewModel(
    val repository: JellyfinApiWrapper,
    @JvmField val prefs: AppDatabase
) : ViewModel() {

    val preferences: AppDatabase get() = prefs

    /**
     * Written both by the init collector and by resolveUserId on caller threads, hence volatile.
     * It is null until the first id arrives, so the first non-null id always counts as a switch
     * and triggers a reset.
     */
    @Volatile var currentUserId: String? = null

    // ---- StateFlows
    val continueWatchingState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val continueWatchingStateAlias = continueWatchingState

    /**
     * The prefs flow is collected only while there are subscribers and for 5 s after the last one
     * leaves; readers see false until the first value arrives.
     */
    val showFavoritesFlow: StateFlow<Boolean> = prefs.observeFavorites().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    val itemsState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    /**
     * Unlike the other aliases, this is a separate flow and not the same object as itemsState, so
     * it stays empty unless written directly; resetUserState clears both.
     */
    val itemsStateAlias = MutableStateFlow<List<JellyfinItem>>(emptyList())

    val recommendationsState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val recommendationsStateAlias = recommendationsState

    val similarMoviesState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val similarMoviesStateAlias = similarMoviesState

    val episodeState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val episodeStateAlias = episodeState

    val playbackState = MutableStateFlow<List<JellyfinItem>>(emptyList())

    val progressState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val resumeState = MutableStateFlow<List<JellyfinItem>>(emptyList())

    val watchedState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val watchedStateAlias = watchedState

    val favoriteState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val favoriteStateAlias = favoriteState

    val seasonEpisodesState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val seasonEpisodesStateAlias = seasonEpisodesState

    val errorState = MutableStateFlow<String?>(null)
    val errorStateAlias = errorState

    val selectedItemState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val detailState = MutableStateFlow<List<JellyfinItem>>(emptyList())
    val refreshState = MutableStateFlow<List<JellyfinItem>>(emptyList())

    val isLoading = MutableStateFlow(true)
    val isLoadingAlias = isLoading

    val retryCount = MutableStateFlow(0)
    val retryCountAlias = retryCount

    val hasUnsavedChanges = MutableStateFlow(false)
    val hasUnsavedChangesAlias = hasUnsavedChanges

    init {
        viewModelScope.launch {
            // Runs for the lifetime of viewModelScope; a null id is ignored, so the lists keep
            // their contents until a different non-null id arrives.
            prefs.observeUserId().collect { newUserId ->
                if (newUserId != null && newUserId != currentUserId) {
                    println("🔁 USER SWITCH DETECTED (Init-Observer): $currentUserId -> $newUserId")
                    currentUserId = newUserId
                    resetUserState()
                }
            }
        }
    }

    // Reset-State-Funktion
    fun resetUserState() {
        // Hier alle relevanten StateFlows resetten
        favoriteState.value = emptyList()
        // Only the list flows and errorState are cleared; isLoading, retryCount,
        // hasUnsavedChanges, featuredItems, latestItems, userName and the focus fields keep their
        // values across a user switch.
        continueWatchingState.value = emptyList()
        progressState.value = emptyList()
        playbackState.value = emptyList()
        resumeState.value = emptyList()
        watchedState.value = emptyList()
        selectedItemState.value = emptyList()
        detailState.value = emptyList()
        seasonEpisodesState.value = emptyList()
        refreshState.value = emptyList()
        errorState.value = null

        // Leere Listen resetten
        itemsState.value = emptyList()
        itemsStateAlias.value = emptyList()
        recommendationsState.value = emptyList()
        similarMoviesState.value = emptyList()
        episodeState.value = emptyList()
    }

    /**
     * Stellt sicher, dass eine aktuelle userId verfügbar ist.
     */
    fun resolveUserId(): String {
        // Reads prefs synchronously on the caller's thread at each call. The exception thrown when
        // no id is stored is turned by the callers below into an early return, an empty list or an
        // empty id.
        val uid = prefs.getUserId()
        if (uid != null) {
            if (currentUserId != uid) {
                // User-Wechsel Erkennung im Manual Check
                println("🔁 USER SWITCH DETECTED (Manual Check): $currentUserId -> $uid")
                currentUserId = uid
                resetUserState()
            }
            return uid
        }
        throw IllegalStateException("No userId in prefs")
    }

    /**
     * With no stored user the request is still sent, with an empty user id.
     */
    suspend fun loadItemDetails(itemId: String) = repository.fetchItemDetails(
        userId = try { resolveUserId() } catch(e:Exception){ "" },
        itemId = itemId
    )

    // LADE SERIEN-EPISODEN
    suspend fun fetchChildItems(seriesId: String, seasonId: String): List<JellyfinItem> {
        // Without a user no request is made; a null response also yields an empty list.
        val userId = try { resolveUserId() } catch(e:Exception){ return emptyList() }
        val response = repository.fetchEpisodes(userId, seriesId, seasonId)
        return response?.items ?: emptyList()
    }

    suspend fun fetchFavoriteItems(userId: String): List<JellyfinItem> {
        val uid = try { resolveUserId() } catch(e:Exception){ "" }
        // the backend's hybrid favorites, as the home load reads them
        return try { BackendRetrofitClient.api.getFavoritesHybrid(uid) } catch (e: Exception) {
            LogHelper.log("❌ Fehler beim Laden der Backend-Favoriten: ", e.message, "HomeViewModel")
            emptyList()
        }
    }

    // UPDATE USERDATA
    fun updateItemState(itemId: String, isFavorite: String?, isWatched: String?) {
        // The flags are strings: toBooleanStrictOrNull accepts only exactly "true" or "false", so
        // null, "TRUE" or "1" skips that request. The favourite request runs before the watched
        // one in the same coroutine.
        val uid = try { resolveUserId() } catch(e:Exception){ return }

        viewModelScope.launch {
            // Favorite
            isFavorite?.toBooleanStrictOrNull()?.let { favorite ->
                repository.toggleFavorite(uid, itemId, favorite)
            }
            // Watched
            isWatched?.toBooleanStrictOrNull()?.let { watched ->
                repository.reportItemSeen(uid, itemId, watched)
            }
        }
    }

    fun loadEpisodes(seriesId: String, seasonId: String) {
        viewModelScope.launch {
            // A missing user or a null response overwrites episodeState with an empty list.
            episodeState.value = fetchChildItems(seriesId, seasonId)
        }
    }

    fun refreshFavorites() {
        val userId = try { resolveUserId() } catch(e:Exception){ return }

        println("🧪 refreshFavorites (Backend-Hybrid) called for userId='$userId'")

        viewModelScope.launch {
            favoriteState.value = fetchFavoriteItems(userId)
        }
    }

    fun updatePlaybackPosition(itemId: String, positionTicks: Long) {
        viewModelScope.launch {
            // Sent without a user id and always with isFinished false.
            repository.reportPlaybackProgress(
                itemId = itemId,
                positionTicks = positionTicks,
                isFinished = false
            )
        }
    }

    fun setLoading(load: Boolean) {
        isLoading.value = load
    }

    fun toggleFavorite(item: JellyfinItemDetailFull, onResult: (JellyfinItemDetailFull, Boolean) -> Unit) {
        val uid = try { resolveUserId() } catch(e:Exception){ return }
        val itemId = item.Id ?: return
        // A null UserData or IsFavorite counts as not favourite, so such an item is switched to
        // favourite. If the item has no Id the method returns without calling onResult.
        val isFav = item.UserData?.IsFavorite == true

        viewModelScope.launch {
            val nextState = !isFav

            repository.toggleFavorite(uid, itemId, nextState)
            // onResult runs after the request returns and receives the unchanged item; the caller
            // must apply nextState itself.
            onResult(item, nextState)
        }
    }

    fun updateItemProgress(itemId: String, ticks: String, isPlaying: String) {
        val uid = try { resolveUserId() } catch(e:Exception){ return }

        viewModelScope.launch {
            repository.reportPlaybackProgress(
                userId = uid,
                itemId = itemId,
                positionTicks = ticks.toLongOrNull() ?: 0L,
                isPlaying = isPlaying.toBoolean()
            )
        }
    }

    // ---- home rows of the backend, the hero and the focus the home screen restores
    val featuredItems = MutableStateFlow<List<MovieItem>>(emptyList())
    val latestItems = MutableStateFlow<List<MovieItem>>(emptyList())
    @JvmField val scrollToIndex = MutableStateFlow(0)
    @JvmField val heroVisible = MutableStateFlow(true)
    @JvmField val userName = MutableStateFlow<String?>(null)
    @JvmField val restoreFocus = MutableStateFlow(false)
    val selectedItemId = mutableStateOf<String?>(null)
    /**
     * Same MutableState object as selectedItemId.
     */
    @JvmField val currentItemId = selectedItemId
    val refreshRequest = MutableLiveData<Any?>(null)
    private val stayLoggedIn = MutableStateFlow(false)

    fun setStayLoggedIn(value: Boolean) {
        // The in-memory value changes at once; the prefs write follows asynchronously.
        stayLoggedIn.value = value
        viewModelScope.launch { prefs.setStayLoggedIn(value) }
    }

    /**
     * A null or blank token throws instead of returning.
     */
    fun requireToken(): String = prefs.getToken()?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("No token in prefs")

    // The user's libraries as the server lists them; a token the server refuses ends in an error state
    suspend fun syncLibrary(token: String) {
        val uid = try { resolveUserId() } catch (e: Exception) { return }
        val views = repository.fetchUserViews(uid)
        // A null result sets an error and empties itemsState; a successful load does not clear an
        // earlier errorState.
        if (views == null) errorState.value = "Bibliothek konnte nicht geladen werden"
        itemsState.value = views?.items ?: emptyList()
    }

    // Tells the server which user watches on this device (the name shown in the header)
    suspend fun registerSession(token: String) {
        // A null user result overwrites any earlier name with null.
        userName.value = repository.fetchCurrentUser(token)?.Name
    }

    // Reloads the rows: continue watching and favourites from the backend, hero and latest
    fun refresh() {
        val uid = try { resolveUserId() } catch (e: Exception) { return }
        // The three loads run concurrently and only the third one sets isLoading to false, so
        // loading can end before the two HomeLoadCoroutine loads finish.
        viewModelScope.launch { HomeLoadCoroutine(0, this@MediaViewModel, uid).run() }
        viewModelScope.launch { HomeLoadCoroutine(1, this@MediaViewModel, uid).run() }
        viewModelScope.launch {
            // If getPopular fails, getLatest is skipped, but setLoading still runs because the
            // catch sits inside this coroutine.
            try {
                featuredItems.value = BackendRetrofitClient.api.getPopular()
                latestItems.value = BackendRetrofitClient.api.getLatest()
            } catch (e: Exception) {
                errorState.value = e.message
            }
            setLoading(false)
        }
    }

    suspend fun fetchSeasons(seriesId: String): List<JellyfinItem> {
        val uid = try { resolveUserId() } catch (e: Exception) { "" }
        return repository.fetchSeasons(userId = uid, seriesId = seriesId)?.items ?: emptyList()
    }
}
