/*
 * Shows the player's video surface with a buffering spinner, an up-next card near the end of an
 * item, and a text block with the view model's title, details, media facts, cast, position and
 * episode buttons. A PlayerStateListener fills the buffering, playing, position and info states,
 * and a LifecycleWatcher ties the player to the lifecycle owner; each is removed by its disposer
 * when its keys change. A once-a-second loop refreshes the position and the up-next progress.
 * Episode buttons seek the player to the button's index, so the episode list's order is taken as
 * the playlist's order.
 */
package com.example.jellyclient2025.ui.screens

import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.home.LifecycleWatcher
import app.home.ListenerDisposer
import app.home.ScreenContentLambda
import app.player.PlayerStateListener
import app.player2.VideoViewModel
import kotlinx.coroutines.delay
import model.MediaInfo

/**
 * The up-next window: 15000 ms means the card shows in an item's last 15 seconds.
 */
private const val UP_NEXT_MS = 15000L
private val UP_NEXT_COLOR = Color(0xFF00A4DC).value.toLong()

// The player: the picture, what is playing (title, description and the stored details), the episodes
@Composable
fun VideoPlayerScreen(viewModel: VideoViewModel, onBack: () -> Unit) {
    // Without a player, nothing is composed.
    val player = viewModel.player ?: return
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val isBuffering = remember { mutableStateOf(true) }
    val isPlaying = remember { mutableStateOf(false) }
    val videoInfo = remember { mutableStateOf("") }
    val position = remember { mutableLongStateOf(0L) }
    // the up-next card's countdown over the last UP_NEXT_MS of an item: 0 before, rising to 1 at its end
    val upNext = remember { mutableFloatStateOf(0f) }
    val episodes = viewModel.episodes.value
    val current = episodes.indexOfFirst { it.itemId == viewModel.currentItemId }
    // next is null when the current id is not in the list (current is -1) or when the current
    // episode is the last.
    val next = episodes.getOrNull(current + 1)?.takeIf { current >= 0 }

    // Keyed on next so that the listener, which is given the next episode, is replaced when that
    // changes; the disposer removes the old listener.
    DisposableEffect(player, next) {
        val listener = PlayerStateListener(context, player, isBuffering, videoInfo, isPlaying, position, next, onBack) { player.seekToNextMediaItem() }
        player.addListener(listener)
        ListenerDisposer(3, player, listener)
    }
    DisposableEffect(lifecycleOwner, player) {
        // The lambda reads playWhenReady's value each time it is called, not once here.
        val watcher = LifecycleWatcher(player) { viewModel.playWhenReady.value }
        lifecycleOwner.lifecycle.addObserver(watcher)
        ListenerDisposer(0, lifecycleOwner, watcher)
    }
    // Polls until the effect is cancelled, which happens when the screen leaves composition or the
    // player changes.
    LaunchedEffect(player) {
        while (true) {
            position.longValue = player.currentPosition
            val left = player.duration - player.currentPosition
            // Example: duration 600000 and position 591000 give left 9000 and 1 - 9000/15000 =
            // 0.4. A duration of 0 or below keeps the value at 0.
            upNext.floatValue = if (player.duration > 0 && left < UP_NEXT_MS) 1f - left / UP_NEXT_MS.toFloat() else 0f
            delay(1000)
        }
    }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView({ SurfaceView(it).also { surface -> player.setVideoSurfaceView(surface) } }, Modifier.fillMaxSize())
        if (isBuffering.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
        // near the end of an episode with a next one: the up-next card, focused; Enter moves on
        if (next != null && upNext.floatValue > 0f) {
            // Placed top-right with 32 dp of padding; the FocusRequester is remembered so it
            // survives the countdown's recompositions.
            Box(Modifier.align(Alignment.TopEnd).padding(32.dp)) {
                val focus = remember { FocusRequester() }
                ScreenContentLambda(MediaInfo(next.title), UP_NEXT_COLOR, focus, { player.seekToNextMediaItem() }, upNext)
                    .invoke(this, currentComposer, 0)
            }
        }
        Column(Modifier.align(Alignment.BottomStart).padding(32.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(viewModel.title.value, style = MaterialTheme.typography.headlineSmall, color = Color.White)
            // Blank year, genre or rating entries are dropped so no empty separators appear; if
            // all are blank, the line is hidden.
            val details = listOf(viewModel.year.value, viewModel.genres.value.joinToString(", "), viewModel.rating.value)
                .filter { it.isNotBlank() }
            if (details.isNotEmpty()) Text(details.joinToString("  ·  "), color = Color.LightGray)
            if (viewModel.description.value.isNotBlank()) Text(viewModel.description.value, color = Color.White, maxLines = 3)
            // Bitrate shows in kbit/s by integer division (8500000 becomes 8500), and only when
            // positive; frame rate shows only when above 0.
            val media = listOf(viewModel.container.value, viewModel.videoCodec.value, viewModel.audioCodec.value).filter { it.isNotBlank() } +
                listOfNotNull(viewModel.bitrate.longValue.takeIf { it > 0 }?.let { "${it / 1000} kbit/s" },
                    viewModel.frameRate.value.takeIf { it > 0f }?.let { "$it fps" })
            if (media.isNotEmpty()) Text(media.joinToString("  ·  "), color = Color.LightGray)
            // Shows at most the first five named cast members, and nothing when castCrew is null.
            viewModel.castCrew.value?.let { crew ->
                Text("Besetzung: " + crew.cast.mapNotNull { it.Name }.take(5).joinToString(", "), color = Color.LightGray)
            }
            // Minutes, then seconds padded to two digits: 125000 ms gives 2:05. Minutes are not
            // wrapped into hours.
            Text("%d:%02d".format(position.longValue / 60000, position.longValue / 1000 % 60) + if (isPlaying.value) "" else "  (Pause)", color = Color.White)
            // The row shows only with two or more episodes; the current one gets the accent
            // colour.
            if (episodes.size > 1) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    itemsIndexed(episodes) { index, episode ->
                        Button(
                            onClick = {
                                viewModel.selectEpisode(episode.itemId)
                                player.seekTo(index, 0L)
                            },
                            colors = ButtonDefaults.buttonColors(
                                containerColor = if (index == current) Color(0xFF00A4DC) else Color.DarkGray, contentColor = Color.White
                            )
                        ) { Text(episode.title) }
                    }
                }
            }
        }
    }
}
