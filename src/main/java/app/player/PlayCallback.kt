package app.player

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.player2.EpisodeUi
import app.player2.VideoViewModel
import com.example.jellyclient2025.api.RetrofitClient
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import com.example.qualario2025.api.JellyfinItem
import com.example.qualario2025.api.JellyfinItemDetailFull
import com.example.qualario2025.api.SeriesFullDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import qualario.apiwrap.JellyfinApiWrapper

// The Jellyfin stream of an item, as the player plays it
fun streamUrl(itemId: String?): String =
    RetrofitClient.baseUrl.trimEnd('/') + "/Videos/$itemId/stream?static=true&api_key=" + (RetrofitClient.token ?: "")

// The player's start for one item of the detail page, with what the player shows of the title
fun playerIntent(context: Context, url: String, itemId: String?, title: String?, description: String?, startMs: Long,
                 item: JellyfinItemDetailFull?, series: SeriesFullDetailsResponse?): Intent =
    Intent(context, VideoPlayerActivity::class.java)
        .putExtra("VIDEO_URL", url)
        .putExtra("ITEM_ID", itemId)
        .putExtra("VIDEO_TITLE", title)
        .putExtra("VIDEO_DESCRIPTION", description)
        .putExtra("START_POSITION_MS", startMs)
        .putExtra("VIDEO_POSTER", series?.poster_url)
        .putExtra("VIDEO_YEAR", (series?.year ?: item?.ProductionYear)?.toString())
        .putExtra("VIDEO_GENRES", (series?.genres?.mapNotNull { it.name } ?: item?.Genres ?: emptyList()).toTypedArray())
        .putExtra("VIDEO_RATING", item?.OfficialRating)
        .putExtra("MEDIA_CONTAINER", item?.MediaSources?.firstOrNull()?.Container)
        .putExtra("MEDIA_BITRATE", item?.MediaSources?.firstOrNull()?.Bitrate ?: 0L)

/**
 * The play icon of the detail page. With episodes (a series) the player gets the season's
 * episodes as its list, shuffled when shuffle is set, and starts with the first of them; without
 * episodes it plays the item itself from its saved position.
 */
class PlayCallback(
    private val shuffle: Boolean,
    private val title: String,
    repository: JellyfinApiWrapper,
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
    private val seriesState: MutableState<Any?>,
    private val episodes: State<Any?>,
    private val itemState: MutableState<Any?>
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val item = getItemDetails(itemState) ?: return
        val series = getSeriesDetails(seriesState)
        val list = (episodes.value as List<JellyfinItem>).map {
            EpisodeUi(it.Name, streamUrl(it.Id), it.IndexNumber ?: 0, it.Id, it.Overview ?: "")
        }
        val playlist = if (shuffle) list.shuffled() else list
        val first = playlist.firstOrNull()
        VideoViewModel.pendingEpisodes = playlist
        launcher.launch(
            if (first != null) playerIntent(context, first.url, first.itemId, first.title, first.description, 0L, item, series)
            else playerIntent(context, streamUrl(item.Id), item.Id, title, item.Overview, (item.UserData?.PlaybackPositionTicks ?: 0L) / 10000, item, series)
        )
    }
}

/**
 * The trailer button of the detail page: the source resolves the trailer's key to a stream, the
 * player plays it as item "trailer_<key>" (which it reports nowhere); loadingState shows the
 * spinner meanwhile.
 */
class TrailerLaunchCallback(
    private val scope: CoroutineScope,
    private val loadingState: MutableState<Any?>,
    private val trailerSource: TrailerSource,
    private val trailerKey: String,
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent>,
    private val seriesState: MutableState<Any?>,
    private val itemState: MutableState<Any?>,
    kind: Int
) : () -> Unit {
    override fun invoke() {
        loadingState.value = true
        scope.launch {
            try {
                val series = getSeriesDetails(seriesState)
                val title = series?.title ?: getItemDetails(itemState)?.Name
                launcher.launch(playerIntent(context, trailerSource.streamUrl(trailerKey), "trailer_$trailerKey", "Trailer: $title", series?.overview, 0L, null, series))
            } catch (e: Exception) {
                Log.e("SeriesDetail", "Trailer konnte nicht geladen werden: ${e.message}")
            } finally {
                loadingState.value = false
            }
        }
    }
}
