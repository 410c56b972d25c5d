package app.player

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.home.ViewModelCoroutine
import app.home2.MediaViewModel
import app.home2.MovieListContent
import app.home2.RecommendationsLoader
import app.home2.SimilarItemsLoader
import app.player2.StreamingViewModel
import com.example.jellyclient2025.api.RetrofitClient
import com.example.qualario2025.api.JellyfinItem
import com.example.qualario2025.api.JellyfinItemDetailFull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// A view model's flow as the state the detail page's pieces take
@Composable
private fun <T> mirror(flow: StateFlow<T>): MutableState<T> {
    val state = remember { mutableStateOf(flow.value) }
    LaunchedEffect(flow) { flow.collect { state.value = it } }
    return state
}

/**
 * The detail page of a movie or a series (route "detail/{itemId}"): the header (SeriesDetailItem)
 * and the rows below it (MovieListContent). A series (Jellyfin type "Series") gets its seasons and
 * episodes, a movie its HD/UHD versions and the similar series. The player's result comes back
 * through LoadSeasonsTask.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SeriesDetailScreen(itemId: String, media: MediaViewModel, streaming: StreamingViewModel, nav: NavHostController, accent: Long) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val item = remember { mutableStateOf<JellyfinItemDetailFull?>(null) }
    val isSeries = item.value?.Type == "Series"
    val series = mirror(streaming.seriesDetails)
    val availability = streaming.availability.collectAsState()
    val played = remember { mutableStateOf(false) }
    val trailerLoading = remember { mutableStateOf(false) }
    val trailerSource = remember { TrailerSource() }
    val seasons = remember { mutableStateOf(emptyList<JellyfinItem>()) }
    val seasonsLoading = remember { mutableStateOf(false) }
    val selectedSeason = remember { mutableIntStateOf(0) }
    val selectedSeasonId = remember { mutableStateOf<String?>(null) }
    val episodes = remember { mutableStateOf(emptyList<JellyfinItem>()) }
    val cine = remember { mutableStateOf(streaming.homeItems.value.filter { it.is_cine == true }) }
    val similarMovies = mirror(media.similarMoviesState)
    val similarSeries = remember { mutableStateOf(emptyList<JellyfinItem>()) }
    val recommended = mirror(media.recommendationsState)
    val focus = remember { List(12) { FocusRequester() } }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        scope.launch { LoadSeasonsTask(result.data, media, selectedSeasonId as MutableState<Any?>, itemId, seasons as MutableState<Any?>).loadSeasons() }
    }

    LaunchedEffect(itemId) {
        media.selectedItemId.value = itemId
        streaming.seriesDetails.value = null
        streaming.availability.value = null
        media.episodeState.value = emptyList()
        val detail = media.loadItemDetails(itemId)
        item.value = detail
        // the view model's episodeState holds the episodes of a series, the similar series of a movie
        launch { media.episodeState.collect { if (detail?.Type == "Series") episodes.value = it else similarSeries.value = it } }
        if (detail?.Type == "Series") {
            seasonsLoading.value = true
            launch { SimilarItemsLoader(0, media, false, itemId).run() }
            SimilarItemsLoader(2, streaming, false, itemId).run()
            seasons.value = media.fetchSeasons(itemId)
            seasonsLoading.value = false
            seasons.value.firstOrNull()?.let { selectedSeason.intValue = it.IndexNumber ?: 0; selectedSeasonId.value = it.Id }
        } else {
            ViewModelCoroutine(streaming, "movie", itemId, 16).invoke(null)
            val fourK = streaming.availability.value?.uhdId == itemId
            streaming.seriesDetails.value = try { streaming.api.getSeriesFullDetails(itemId, fourK) } catch (e: Exception) { null }
            launch { SimilarItemsLoader(0, media, fourK, itemId).run() }
            launch { SimilarItemsLoader(1, media, fourK, itemId).run() }
        }
        RecommendationsLoader(0, media, RetrofitClient.userId ?: "", itemId).run()
    }
    // the episodes of the chosen season, again after the played flag changed
    LaunchedEffect(selectedSeasonId.value, played.value) { selectedSeasonId.value?.let { media.loadEpisodes(itemId, it) } }

    val title = series.value?.title ?: item.value?.Name ?: ""
    LazyColumn(Modifier.fillMaxSize().background(Color.Black), contentPadding = PaddingValues(vertical = 32.dp)) {
        item {
            Box(Modifier.padding(horizontal = 48.dp)) {
                // the play icon shuffles the episodes of a series (SeriesDetailItem's isSeries), its list is the episodes
                SeriesDetailItem(itemId, series, availability, media.repository, context, accent, isSeries, title, episodes, launcher,
                    item, played, scope, trailerSource, nav, trailerLoading, focus[0]).invoke(this@item, currentComposer, 0)
            }
            // the title takes the focus once the header is there
            LaunchedEffect(Unit) { focus[0].requestFocus() }
        }
        // the rows' focus maps are filled as their cards compose
        MovieListContent(seasons, seasonsLoading, focus[1], accent, scope, media, itemId, title, selectedSeason, nav, context, streaming,
            selectedSeasonId, episodes, focus[2], nav, cine, focus[3], HashMap<Any, Any>(), similarMovies, focus[4], HashMap<Any, Any>(),
            similarSeries, focus[5], HashMap<Any, Any>(), recommended, focus[6], HashMap<Any, Any>(),
            focus[7], "Netflix", focus[8], "Disney", focus[9], "Amazon", focus[10], "Apple", focus[11], "Sky",
            streaming.firstShelfPicks.value.randomOrNull(), streaming.secondShelfPicks.value.randomOrNull(), streaming.thirdShelfPicks.value.randomOrNull(),
            streaming.fourthShelfPicks.value.randomOrNull(), streaming.fifthShelfPicks.value.randomOrNull(), HashMap<Any, Any>()).invoke(this)
    }
}
