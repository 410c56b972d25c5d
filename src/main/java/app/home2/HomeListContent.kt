package app.home2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.player2.StreamingViewModel
import coil.compose.AsyncImage
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import com.example.qualario2025.api.JellyfinItem
import com.example.qualario2025.api.MovieItem
import kotlinx.coroutines.CoroutineScope

// The home list: header with the screens, then featured, resume, latest, recommended and the five
// provider shelves; an empty row is left out with its title
class HomeListContent(
    private val focusedShelf: MutableState<Int>,
    private val loading: MutableState<Boolean>,
    private val lastFocus: FocusRequester,
    private val timestamp: Long,
    private val scope: CoroutineScope,
    private val media: MediaViewModel,
    private val storedUserName: String,
    private val serverUrl: String,
    private val userState: MutableState<String?>,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val streaming: StreamingViewModel,
    private val heroVisible: MutableState<Boolean>,
    private val focusedIndex: MutableState<Int>,
    private val headerFocus: FocusRequester,
    private val navController: NavHostController,
    private val featured: MutableState<List<MovieItem>>,
    private val featuredFocus: FocusRequester,
    private val featuredPositions: MutableMap<Any?, Any?>,
    private val resume: MutableState<List<JellyfinItem>>,
    private val resumeFocus: FocusRequester,
    private val resumePositions: MutableMap<Any?, Any?>,
    private val latest: MutableState<List<MovieItem>>,
    private val latestFocus: FocusRequester,
    private val latestPositions: MutableMap<Any?, Any?>,
    private val recommended: MutableState<List<MovieItem>>,
    private val recommendedFocus: FocusRequester,
    private val recommendedPositions: MutableMap<Any?, Any?>,
    private val firstShelfFocus: FocusRequester, private val firstShelfBackdrop: String?,
    private val secondShelfFocus: FocusRequester, private val secondShelfBackdrop: String?,
    private val thirdShelfFocus: FocusRequester, private val thirdShelfBackdrop: String?,
    private val fourthShelfFocus: FocusRequester, private val fourthShelfBackdrop: String?,
    private val fifthShelfFocus: FocusRequester, private val fifthShelfBackdrop: String?,
    private val firstPick: MovieItem?, private val secondPick: MovieItem?, private val thirdPick: MovieItem?,
    private val fourthPick: MovieItem?, private val fifthPick: MovieItem?,
    private val shelfPositions: MutableMap<Any?, Any?>
) : (LazyListScope) -> Unit {

    override fun invoke(list: LazyListScope) {
        list.item { Header() }
        row(list, null, featured.value, -1, featuredFocus, featuredPositions, null)
        row(list, HomeScreenKt.lambda_1, resume.value, -1, resumeFocus, resumePositions, null)
        row(list, HomeScreenKt.lambda_2, latest.value, -1, latestFocus, latestPositions, null)
        row(list, HomeScreenKt.lambda_3, recommended.value, -1, recommendedFocus, recommendedPositions, null)
        val shelves = listOf(streaming.firstShelfItems, streaming.secondShelfItems, streaming.thirdShelfItems, streaming.fourthShelfItems, streaming.fifthShelfItems)
        val focuses = listOf(firstShelfFocus, secondShelfFocus, thirdShelfFocus, fourthShelfFocus, fifthShelfFocus)
        val picks = listOf(firstPick, secondPick, thirdPick, fourthPick, fifthPick)
        val titles = listOf(HomeScreenKt.lambda_4, HomeScreenKt.lambda_5, HomeScreenKt.lambda_6, HomeScreenKt.lambda_7, HomeScreenKt.lambda_8)
        shelves.forEachIndexed { shelf, items ->
            row(list, titles[shelf], items.value, shelf, focuses[shelf], if (shelf == 0) shelfPositions else null, picks[shelf])
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun row(
        list: LazyListScope, title: ComposableLambda?, items: List<Any>, shelf: Int, focus: FocusRequester,
        positions: MutableMap<Any?, Any?>?, pick: MovieItem?
    ) {
        if (items.isEmpty()) return
        if (title != null) list.item { title.invoke(this, currentComposer, 0) }
        if (pick != null) list.item { Text("Tipp: " + pick.title, Modifier.padding(start = 24.dp), color = Color.LightGray) }
        list.item { PosterRow(items, shelf, focus, positions) }
    }

    @Composable
    private fun Header() {
        Row(Modifier.padding(24.dp)) {
            Text("Hallo, " + (userState.value ?: storedUserName), Modifier.padding(end = 24.dp), color = Color.White)
            val screens = listOf("Suche" to "search", "Filme" to "library/movies", "Serien" to "library/series", "Profil" to "profile", "Einstellungen" to "settings")
            screens.forEachIndexed { index, (label, route) ->
                val focus = when (index) { 0 -> headerFocus; screens.lastIndex -> lastFocus; else -> remember { FocusRequester() } }
                Button({ navController.navigate(route) }, Modifier.padding(end = 8.dp).focusRequester(focus)) { Text(label) }
            }
            if (loading.value) CircularProgressIndicator()
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun PosterRow(items: List<Any>, shelf: Int, focus: FocusRequester, given: MutableMap<Any?, Any?>?) {
        val positions = given ?: remember { HashMap<Any?, Any?>() }
        val listState = rememberLazyListState()
        val rowScope = rememberCoroutineScope()
        LazyRow(state = listState, contentPadding = PaddingValues(horizontal = 24.dp)) {
            itemsIndexed(items) { index, item ->
                val own = remember { FocusRequester() }
                val requester = if (index == 0) focus else own
                positions[index] = requester
                val movie = item as? MovieItem
                val resumeItem = item as? JellyfinItem
                Card(
                    onClick = { if (movie != null) open(movie.jellyfin_id) else play(resumeItem!!) },
                    modifier = Modifier.width(160.dp).padding(end = 12.dp).focusRequester(requester)
                        .onFocusChanged { if (it.isFocused) { streaming.focusedShelf.value = shelf; streaming.focusedIndex.value = index } }
                        .onPreviewKeyEvent(RowKeyNavigator(index, items, rowScope, listState, positions) as (KeyEvent) -> Boolean)
                ) {
                    Column {
                        val poster = movie?.poster_url ?: "$serverUrl/Items/${resumeItem?.Id}/Images/Primary"
                        AsyncImage(poster, null, Modifier.fillMaxWidth().height(220.dp).background(Color.DarkGray), contentScale = ContentScale.Crop)
                        Text(movie?.title ?: resumeItem?.Name ?: "", Modifier.padding(8.dp), maxLines = 1)
                    }
                }
            }
        }
    }

    private fun open(id: String) {
        media.selectedItemId.value = id
        navController.navigate("detail/$id")
    }

    // A resume entry plays on from where it stopped
    private fun play(item: JellyfinItem) {
        val intent = Intent(context, VideoPlayerActivity::class.java)
            .putExtra("VIDEO_URL", "$serverUrl/Videos/${item.Id}/stream?static=true&api_key=${media.requireToken()}")
            .putExtra("VIDEO_TITLE", item.Name)
            .putExtra("VIDEO_DESCRIPTION", item.Overview)
            .putExtra("ITEM_ID", item.Id)
            .putExtra("START_POSITION_MS", (item.UserData?.PlaybackPositionTicks ?: 0L) / 10000)
        launcher.launch(intent)
    }
}
