/*
 * Holds each view model of the logged-in screens in Compose state, so screens recompose when one
 * appears. load passes every holder by reference to LoadHomeScreenData, and the screens read them
 * through activity.home. The ready and loading flags report how far that load has got.
 */
package screen

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.home.LoadHomeScreenData
import app.home2.MediaViewModel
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
import data.AppDatabase
import kotlinx.coroutines.CoroutineScope

// The view models of the logged-in screens, published by LoadHomeScreenData
class HomeModels {
    val media = mutableStateOf<MediaViewModel?>(null)
    val streaming = mutableStateOf<StreamingViewModel?>(null)
    val library = mutableStateOf<LibraryViewModel?>(null)
    val shows = mutableStateOf<ShowsViewModel?>(null)
    val search = mutableStateOf<SearchViewModel?>(null)
    val seriesRepository = mutableStateOf<SeriesRepository?>(null)
    val feed = mutableStateOf<FeedViewModel?>(null)
    val profile = mutableStateOf<ProfileViewModel?>(null)
    val movies = mutableStateOf<MoviesViewModel?>(null)
    val itemList = mutableStateOf<ItemListViewModel?>(null)
    val series = mutableStateOf<SeriesViewModel?>(null)
    /**
     * Stays false until loaded; AppScreens uses it to skip repeat loads and to gate the library
     * route.
     */
    val ready = mutableStateOf(false)
    /**
     * Starts true, so the home route shows a spinner from its first frame until this is cleared.
     */
    val loading = mutableStateOf(true)

    /**
     * Runs as an extension on the caller's scope; the holders must match LoadHomeScreenData's
     * parameter order.
     */
    suspend fun load(scope: CoroutineScope, db: AppDatabase, context: Context) = scope.LoadHomeScreenData(
        db, context, media, streaming, library, shows, search, seriesRepository, feed, profile, movies, itemList, series, ready, loading
    )
}
