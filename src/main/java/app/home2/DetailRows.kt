package app.home2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.player2.StreamingViewModel
import com.example.qualario2025.api.JellyfinItem
import com.example.qualario2025.api.MovieItem

// The rows of the detail page's list below its header: seasons, episodes, related titles, the
// streaming providers and one tip of each

@Composable
fun RowTitle(title: String) =
    Text(title, Modifier.padding(start = 48.dp, top = 24.dp, bottom = 8.dp), color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)

// One card of a row; the first card of a row takes the row's focus requester
@Composable
private fun Card(text: String, subtitle: String?, accent: Long, focus: FocusRequester?, marked: Boolean = false, onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }
    val fill = if (focused) Color(accent.toULong()) else Color.White.copy(alpha = if (marked) 0.3f else 0.1f)
    Column(
        (if (focus != null) Modifier.focusRequester(focus) else Modifier).width(200.dp).clip(RoundedCornerShape(8.dp)).background(fill)
            .onFocusChanged { focused = it.isFocused }.clickable(onClick = onClick).padding(12.dp)
    ) {
        Text(text, color = Color.White, fontSize = 15.sp, maxLines = 2)
        subtitle?.let { Text(it, color = Color.White.copy(alpha = 0.7f), fontSize = 12.sp) }
    }
}

@Composable
private fun <T> CardRow(items: List<T>, card: @Composable (Int, T) -> Unit) =
    LazyRow(Modifier.padding(vertical = 6.dp), contentPadding = PaddingValues(horizontal = 48.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        itemsIndexed(items) { index, item -> card(index, item) }
    }

// The seasons of the backend's series details; a chip selects its Jellyfin season (DeferredAction kind 2)
@Suppress("UNCHECKED_CAST")
@Composable
fun SeasonChips(focus: FocusRequester, accent: Long, seasons: State<*>, selectedSeason: IntState, streaming: StreamingViewModel,
                loading: State<*>, selectedSeasonId: MutableState<*>) {
    val details by streaming.seriesDetails.collectAsState()
    if (loading.value == true) CircularProgressIndicator(Modifier.padding(start = 48.dp), color = Color(accent.toULong()))
    CardRow(details?.seasons ?: emptyList()) { index, season ->
        val select = DeferredAction(season, selectedSeason, seasons as MutableState<*>, selectedSeasonId)
        Card(season.name ?: "Staffel ${season.season_number}", null, accent, focus.takeIf { index == 0 }, season.season_number == selectedSeason.intValue) { select.invoke() }
    }
}

// The chosen season's episodes with the position kept of each; an episode opens its own page
@Suppress("UNCHECKED_CAST")
@Composable
fun EpisodeCards(focus: FocusRequester, nav: NavHostController, accent: Long, episodes: State<*>) =
    CardRow(episodes.value as List<JellyfinItem>) { index, episode ->
        val seconds = (episode.UserData?.PlaybackPositionTicks ?: 0L) / 10000000
        Card("${episode.IndexNumber}. ${episode.Name}", if (seconds > 0) "Fortsetzen ab %d:%02d".format(seconds / 60, seconds % 60) else null,
            accent, focus.takeIf { index == 0 }) { nav.navigate("detail/${episode.Id}") }
    }

// Related titles (similar movies, similar series, recommendations); a title opens its page
@Suppress("UNCHECKED_CAST")
@Composable
fun ItemCards(focus: FocusRequester, nav: NavHostController, accent: Long, items: State<*>) =
    CardRow(items.value as List<JellyfinItem>) { index, item ->
        Card(item.Name ?: "", item.ProductionYear?.toString(), accent, focus.takeIf { index == 0 }) { nav.navigate("detail/${item.Id}") }
    }

// The five streaming providers: a provider goes back to the home screen, which picks that provider (HomeScreenKt.pendingFocusKey)
@Composable
fun ProviderButtons(actions: List<Pair<FocusRequester, String>>, accent: Long, nav: NavHostController) =
    CardRow(actions) { _, (focus, label) ->
        Card(label, null, accent, focus) {
            HomeScreenKt.pendingFocusKey = "provider_" + label.lowercase()
            nav.popBackStack("home", false)
        }
    }

// One tip of each provider (the home's picks); a tip opens its page
@Composable
fun TipCards(tips: List<MovieItem?>, accent: Long, nav: NavHostController) =
    CardRow(tips.filterNotNull()) { _, tip ->
        Card(tip.title, tip.year?.toString(), accent, null) { nav.navigate("detail/${tip.jellyfin_id}") }
    }
