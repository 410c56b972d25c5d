/*
 * Runs one load per instance, chosen by kind, and writes the results into the owner view model's
 * state flows. fill and loadHome reset their loading flags even when a request throws. The
 * exception then reaches invoke's catch, which logs it with the kind and does not rethrow it.
 */
package app.home

import app.home2.CollectorAdapter
import app.logging.LogHelper
import app.player2.DateCreatedComparator
import app.player2.FeedViewModel
import app.player2.ItemListViewModel
import app.player2.LibraryViewModel
import app.player2.MoviesViewModel
import app.player2.ProfileStateBuilder
import app.player2.ProfileViewModel
import app.player2.SearchViewModel
import app.player2.SeriesViewModel
import app.player2.ShowsViewModel
import app.player2.StreamingViewModel
import com.example.jellyclient2025.api.RetrofitClient
import com.example.qualario2025.api.BackendRetrofitClient
import com.example.qualario2025.api.JellyfinItem
import com.example.qualario2025.api.MovieItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

/**
 * The loads of the view models, one per kind: 1-3 the home feeds of StreamingViewModel, 4 the
 * search genres, 5 the series catalogue, 6/7 the backend lists, 9/10/12 the Jellyfin libraries,
 * 11 the profile from the stored session.
 */
class InitialLoadJob(
    private val owner: Any,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * Each branch casts owner to the view model of its kind. A mismatched owner throws
     * ClassCastException, which the catch logs like a failed request.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val api = BackendRetrofitClient.api
        try {
            when (kind) {
                1 -> (owner as StreamingViewModel).latestItems.value = api.getLatest()
                2 -> (owner as StreamingViewModel).featuredItems.value = api.getPopular()
                3 -> loadHome(owner as StreamingViewModel)
                // Genre names for both types; a null body gives an empty list, and unnamed genres
                // are dropped.
                4 -> (owner as SearchViewModel).genres.value =
                    RetrofitClient.api().getGenres("Movie,Series").body()?.Items?.mapNotNull { it.Name } ?: emptyList()
                5 -> {
                    val vm = owner as SeriesViewModel
                    val loading = vm.isLoadingFlow as MutableStateFlow<Any?>
                    loading.value = true
                    // seriesState and itemsState receive the same sorted list, and loading drops
                    // only after isLoaded is set.
                    val series = api.getSeriesCatalog().sortedWith(DateCreatedComparator(vm, 0))
                    (vm.seriesState as MutableStateFlow<Any?>).value = series
                    (vm.itemsState as MutableStateFlow<Any?>).value = series
                    vm.isLoaded = true
                    loading.value = false
                }
                6 -> (owner as ItemListViewModel).let { vm ->
                    fill(vm.itemsFlow, vm.isLoading) { api.getHome() }
                }
                7 -> (owner as FeedViewModel).let { vm -> fill(vm.itemsFlow, null) { api.getLatest() } }
                // Kinds 9, 10 and 12 differ only in the parent id and item type they give to
                // library.
                9 -> (owner as LibraryViewModel).let { vm -> fill(vm.itemsFlow, vm.loadingFlow) { library(MOVIES, "Movie") } }
                10 -> (owner as MoviesViewModel).let { vm -> fill(vm.itemsFlow, vm.loadingFlow) { library(MOVIES_4K, "Movie") } }
                12 -> (owner as ShowsViewModel).let { vm -> fill(vm.itemsFlow, vm.loadingFlow) { library(SERIES, "Series") } }
                11 -> {
                    val vm = owner as ProfileViewModel
                    // combine emits once all four preference flows have a value, then again on
                    // each change, and collect suspends until the combined flow completes. trimEnd
                    // strips every trailing slash, so "server//" becomes "server".
                    val prefs = vm.prefs
                    // the avatar's address is built as serverUrl + "/Users/...", so without a closing slash
                    combine(prefs.userName, prefs.observeUserId(), prefs.token, prefs.serverUrl) { name, id, token, url ->
                        ProfileStateBuilder(vm, null).invoke(name, id, token, url?.trimEnd('/'), null)
                    }.collect(CollectorAdapter(2, vm))
                }
            }
        } catch (e: Exception) {
            LogHelper.log("Laden fehlgeschlagen ($kind): ", e.message, "InitialLoad")
        }
    }

    // Fills a list flow, with its loading flag set while the load runs
    @Suppress("UNCHECKED_CAST")
    private suspend fun fill(items: Any, loading: Any?, load: suspend () -> List<Any?>) {
        (loading as MutableStateFlow<Any?>?)?.value = true
        // The loading flag is cleared whether or not load throws. On a throw, items keeps its old
        // value and the exception goes on to invoke's catch.
        try {
            (items as MutableStateFlow<Any?>).value = load()
        } finally {
            loading?.value = false
        }
    }

    /**
     * A missing user id is sent as an empty string, and a missing body gives an empty list.
     */
    private suspend fun library(parentId: String, type: String): List<JellyfinItem> =
        RetrofitClient.api().getItemsByParent(RetrofitClient.userId ?: "", parentId, type).body()?.items ?: emptyList()

    // The five shelves are the five streaming providers, each with one random pick
    private suspend fun loadHome(vm: StreamingViewModel) {
        val api = BackendRetrofitClient.api
        try {
            val home = api.getHome()
            vm.homeItems.value = home
            // Takes the top ten by vote_average parsed as a number. Null or unparsable ratings
            // count as 0.0 and keep their home order, so ratings "7.5", "x", "8" come out as 8,
            // 7.5, x.
            vm.recommendedItems.value = home.sortedByDescending { it.vote_average?.toDoubleOrNull() ?: 0.0 }.take(10)
            val shelves = listOf(vm.firstShelfItems, vm.secondShelfItems, vm.thirdShelfItems, vm.fourthShelfItems, vm.fifthShelfItems)
            val picks = listOf(vm.firstShelfPicks, vm.secondShelfPicks, vm.thirdShelfPicks, vm.fourthShelfPicks, vm.fifthShelfPicks)
            // The five providers match the five shelf and pick flows by index. Each provider's
            // first page of 20 items goes into both flows, one request after another.
            PROVIDERS.forEachIndexed { index, provider ->
                val items: List<MovieItem> = api.getProviderItems(provider, 1, 20)
                shelves[index].value = items
                picks[index].value = items
            }
            // Resume items load only when a user id is stored.
            RetrofitClient.userId?.let { vm.resumeItems.value = api.getResumeHybrid(it) }
        } finally {
            vm.isLoading.value = false
        }
    }

    companion object {
        const val MOVIES = "e040a4335cc0005f7092305fa79dff8d"
        const val MOVIES_4K = "549b7f6916b87cf37a16a8213ecca16e"
        const val SERIES = "06ac43852d991d6c5d58f3d21288a39c"
        val PROVIDERS = listOf("Netflix", "Disney", "Amazon,Prime,MGM", "Apple", "Sky,Wow")
    }
}
