/*
 * Builds every home view model, reads the stay-logged-in flag, stores the view models into the
 * caller's states and only then sets `ready`. Long-running loads are launched in each view model's
 * own viewModelScope, while search preloading and backdrop preloading run in the caller's scope.
 * `loading` is cleared and `MainActivity.homeInitialized` is set only after the bounded backdrop
 * wait and a 300 ms pause.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.example.jellyclient2025.MainActivity
import com.example.qualario2025.api.BackendRetrofitClient
import com.example.jellyclient2025.api.RetrofitClient
import data.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.home2.MediaViewModel
import qualario.apiwrap.JellyfinApiWrapper
import app.player2.FeedViewModel
import app.player2.ItemListViewModel
import app.player2.LibraryViewModel
import app.player2.MoviesViewModel
import app.player2.ProfileViewModel
import app.player2.SearchViewModel
import app.player2.SeriesRepository
import app.player2.SeriesViewModel
import app.player2.ShowsViewModel
import app.player2.StreamingViewModel

// Creates the home screen's view models, publishes them, starts their initial loads,
// then waits up to 5s for backdrop preloading before clearing the loading state.
internal suspend fun CoroutineScope.LoadHomeScreenData(
    db: AppDatabase,
    context: Context,
    media_vm: MutableState<MediaViewModel?>,
    streaming_vm: MutableState<StreamingViewModel?>,
    library_vm: MutableState<LibraryViewModel?>,
    shows_vm: MutableState<ShowsViewModel?>,
    search_vm: MutableState<SearchViewModel?>,
    series_repository: MutableState<SeriesRepository?>,
    feed_vm: MutableState<FeedViewModel?>,
    profile_vm: MutableState<ProfileViewModel?>,
    movies_vm: MutableState<MoviesViewModel?>,
    item_list_vm: MutableState<ItemListViewModel?>,
    series_vm: MutableState<SeriesViewModel?>,
    ready: MutableState<Boolean>,
    loading: MutableState<Boolean>
) {
    val media = MediaViewModel(JellyfinApiWrapper(RetrofitClient.api()), db)
    val streaming = StreamingViewModel()
    val search = SearchViewModel()
    val seriesRepo = SeriesRepository(BackendRetrofitClient.api, db)
    val feed = FeedViewModel()
    val library = LibraryViewModel()
    val shows = ShowsViewModel()
    val profile = ProfileViewModel(db)
    val movies = MoviesViewModel()
    val itemList = ItemListViewModel()
    val series = SeriesViewModel()

    // Suspends until the flow emits once. The same value is later passed as `isContinueWatching`,
    // so true makes preloading use the streaming home items instead of the media lists.
    val stay_logged_in = db.stayLoggedIn.first()
    media.setStayLoggedIn(stay_logged_in)

    media_vm.value = media
    streaming_vm.value = streaming
    library_vm.value = library
    shows_vm.value = shows
    search_vm.value = search
    series_repository.value = seriesRepo
    feed_vm.value = feed
    profile_vm.value = profile
    movies_vm.value = movies
    item_list_vm.value = itemList
    series_vm.value = series
    // Set after all eleven assignments, so a reader that waits on `ready` finds every holder
    // non-null.
    ready.value = true

    // These launches belong to each view model's viewModelScope, so cancelling the caller's
    // coroutine does not cancel them.
    streaming.viewModelScope.launch { streaming.loadLatest() }
    streaming.viewModelScope.launch { streaming.loadPopular() }
    streaming.viewModelScope.launch { streaming.loadHome() }
    library.viewModelScope.launch { library.load() }
    shows.viewModelScope.launch { shows.load() }
    if (!series.isLoaded) {
        series.viewModelScope.launch { series.load() }
    }
    profile.load(context)

    // Both syncs need a token; they are skipped when none is available
    val libraryToken = try {
        media.requireToken()
    } catch (e: Exception) {
        null
    }
    if (libraryToken != null) {
        media.viewModelScope.launch { media.syncLibrary(libraryToken) }
    }
    val sessionToken = try {
        media.requireToken()
    } catch (e: Exception) {
        null
    }
    if (sessionToken != null) {
        media.viewModelScope.launch { media.registerSession(sessionToken) }
    }
    media.refresh()

    // Launched in the receiver scope, unlike the loads above, so it is tied to the caller's
    // lifetime.
    launch { search.preload() }

    // On timeout the preload is cancelled. That cancels its pending async loads and closes its
    // database in its finally block, and this function then carries on with a null result.
    withTimeoutOrNull(5000L) {
        preloadBackdrops(context, stay_logged_in, streaming, media)
    }
    // This pause applies even when preloading finished early or timed out.
    delay(300L)
    loading.value = false
    MainActivity.homeInitialized = true
}
