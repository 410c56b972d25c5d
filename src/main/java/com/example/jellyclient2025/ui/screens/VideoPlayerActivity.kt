/*
 * Plays a single video or an episode playlist with ExoPlayer. onCreate reads the launch extras and
 * the static VideoViewModel.pendingEpisodes list, fills the ViewModel, and builds the player only
 * when the ViewModel has none, so a recreated activity reuses the running player. Compose draws
 * VideoPlayerScreen from the ViewModel, and onKeyDown sends hardware media keys to the same
 * player. finish hands the current item id and position back to the caller, and onStop releases
 * the player only when the activity is finishing.
 */
package com.example.jellyclient2025.ui.screens

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_HEADSETHOOK
import android.view.KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
import android.view.KeyEvent.KEYCODE_MEDIA_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY
import android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
import android.view.KeyEvent.KEYCODE_MEDIA_REWIND
import android.view.WindowManager

import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory

import com.example.jellyclient2025.MainActivity
import com.example.qualario2025.api.CastCrew

import json.CastCrewDecoder

import kotlinx.coroutines.launch

import app.player2.PlayerListener
import app.player2.VideoViewModel

import data.AppDatabase
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.example.jellyclient2025.api.RetrofitClient
import qualario.apiwrap.JellyfinApiWrapper

class VideoPlayerActivity : ComponentActivity() {

    /**
     * viewModels keeps one VideoViewModel across activity recreation, so the player, position and
     * state stored on it outlive a rotation or restart; the factory gives it the application and a
     * JellyfinApiWrapper over RetrofitClient.api().
     */
    val viewModel: VideoViewModel by viewModels { viewModelFactory { initializer { VideoViewModel(application, JellyfinApiWrapper(RetrofitClient.api())) } } }
    lateinit var prefs: AppDatabase

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        MainActivity.isLoaded = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        prefs = AppDatabase(this)

        // Back goes through the overridden finish(), so a result is still set on back presses.
        onBackPressedDispatcher.addCallback(this) { finish() }

        // A missing token becomes an empty string, which is what vm.sessionToken then holds.
        val token = prefs.getToken() ?: ""
        // Without VIDEO_URL the activity closes before any setup; on a fresh ViewModel the player
        // is still null, so finish() sets no result.
        val videoUrl = intent.getStringExtra("VIDEO_URL") ?: run { finish(); return }
        val videoTitle = intent.getStringExtra("VIDEO_TITLE") ?: "Stream"
        val videoPoster = intent.getStringExtra("VIDEO_POSTER") ?: ""
        var itemId = intent.getStringExtra("ITEM_ID") ?: ""
        val streamStartMs = intent.getLongExtra("START_POSITION_MS", 0L)
        val videoDescription = intent.getStringExtra("VIDEO_DESCRIPTION") ?: ""
        val mediaContainer = intent.getStringExtra("MEDIA_CONTAINER") ?: ""
        val mediaBitrate = intent.getLongExtra("MEDIA_BITRATE", 0L)
        val mediaVideoCodec = intent.getStringExtra("MEDIA_VIDEO_CODEC") ?: ""
        val mediaAudioCodec = intent.getStringExtra("MEDIA_AUDIO_CODEC") ?: ""
        val mediaVideoFPS = intent.getFloatExtra("MEDIA_VIDEO_FPS", 0f)
        val videoYear = intent.getStringExtra("VIDEO_YEAR") ?: ""
        val videoGenres = (intent.getStringArrayExtra("VIDEO_GENRES") ?: emptyArray<String>()).toList()
        val videoRating = intent.getStringExtra("VIDEO_RATING") ?: ""
        // The shared list is read once and cleared at once, so the next launch does not inherit
        // this list; a later recreation of this activity sees it empty.
        val videoEpisodes = VideoViewModel.pendingEpisodes.toList()
        VideoViewModel.pendingEpisodes = emptyList()

        val castCrewJson = intent.getStringExtra("CAST_CREW_JSON")
        // A missing or empty JSON string gives null, and so does any decoding exception, so
        // vm.castCrew is either a CastCrew or null.
        val castCrew = castCrewJson?.takeIf { it.isNotEmpty() }?.let {
            try { CastCrewDecoder().decode(it) as CastCrew? } catch (e: Exception) { null }
        }

        // Populate ViewModel

        val vm = viewModel
        vm.title.value = videoTitle
        vm.description.value = videoDescription
        vm.thumbnailUrl.value = videoPoster
        vm.sessionToken = token
        vm.castCrew.value = castCrew
        vm.year.value = videoYear
        vm.genres.value = videoGenres
        vm.rating.value = videoRating
        vm.container.value = mediaContainer
        vm.bitrate.longValue = mediaBitrate
        vm.videoCodec.value = mediaVideoCodec
        vm.audioCodec.value = mediaAudioCodec
        vm.frameRate.value = mediaVideoFPS

        // Find the current item in the episode list by id, then by title, then by URL without query
        val episodeIndex = when {
            videoEpisodes.isNotEmpty() -> {
                val idx = videoEpisodes.indexOfFirst { it.itemId == itemId }
                    .takeIf { it != -1 }
                    ?: videoEpisodes.indexOfFirst { it.title == videoTitle }
                    .takeIf { it != -1 }
                    ?: videoEpisodes.indexOfFirst { it.url.substringBefore("?") == videoUrl.substringBefore("?") }
                    .takeIf { it != -1 }

                if (idx != null) {
                    // The matched episode's id replaces the extra, so currentItemId and the result
                    // from finish use the list's id even when the match was by title or URL.
                    itemId = videoEpisodes[idx].itemId
                    vm.episodes.value = videoEpisodes
                    idx
                } else {
                    // With no match the list is dropped, and the player falls back to the single
                    // VIDEO_URL item.
                    vm.episodes.value = emptyList()
                    -1
                }
            }
            else -> { vm.episodes.value = emptyList(); -1 }
        }

        // finish reads this to build its result and to skip trailers.
        vm.currentItemId = itemId

        // Init player
        if (vm.player == null) {
            val restoredStreamPos = vm.playbackPosition
            // A nonzero saved position wins over the extra: saved 0 with extra 90000 starts at
            // 90000, saved 12000 starts at 12000.
            vm.playbackPosition = if (restoredStreamPos == 0L) streamStartMs else restoredStreamPos

            val httpFactory = DefaultHttpDataSource.Factory()
            httpFactory.setUserAgent("QualaRio2025/1.0")
            // Lets an http redirect to https (or back) be followed; DefaultDataSource wraps this
            // factory so non-HTTP URIs are handled too.
            httpFactory.setAllowCrossProtocolRedirects(true)
            val dataSourceFactory = DefaultDataSource.Factory(vm.getApplication<Application>(), httpFactory)

            val audioAttributes = AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
            val playerBuilder = ExoPlayer.Builder(vm.getApplication<Application>())
            // The second argument hands audio focus to the player.
            playerBuilder.setAudioAttributes(audioAttributes, true)
            // The player pauses itself when audio output becomes noisy, such as headphones being
            // unplugged.
            playerBuilder.setHandleAudioBecomingNoisy(true)
            // These 30-second steps are what seekForward and seekBack in onKeyDown use.
            playerBuilder.setSeekForwardIncrementMs(30000L)
            playerBuilder.setSeekBackIncrementMs(30000L)
            val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory())
            playerBuilder.setMediaSourceFactory(mediaSourceFactory)
            val player = playerBuilder.build()

            if (vm.episodes.value.isNotEmpty() && episodeIndex != -1) {
                val mediaItems = vm.episodes.value.map { ep ->
                    val uri = ep.url?.let { Uri.parse(it) }
                    val metadata = MediaMetadata.Builder().setTitle(ep.title).setDescription(ep.description).build()
                    // The check looks for "m3u8" anywhere in the URL, ignoring case, so
                    // ".../master.M3U8?x=1" is sent as HLS, and anything else is left for the
                    // extractors to detect.
                    val mimeType = if (ep.url.contains("m3u8", ignoreCase = true))
                        MimeTypes.APPLICATION_M3U8
                    else MimeTypes.VIDEO_UNKNOWN
                    MediaItem.Builder().setMediaId(ep.itemId).setUri(uri).setMimeType(mimeType).setMediaMetadata(metadata).build()
                }
                player.setMediaItems(mediaItems)
                // Starts the playlist at the matched episode, at the chosen position.
                player.seekTo(episodeIndex, vm.playbackPosition)
            } else {
                val uri = Uri.parse(videoUrl)
                val mimeType = if (videoUrl.contains("m3u8", ignoreCase = true))
                    MimeTypes.APPLICATION_M3U8
                else MimeTypes.VIDEO_UNKNOWN
                player.setMediaItem(
                    MediaItem.Builder().setMediaId(itemId).setUri(uri).setMimeType(mimeType).build()
                )
                // A single item is always window 0.
                player.seekTo(0, vm.playbackPosition)
            }

            // The initial play state is taken from the ViewModel rather than started
            // unconditionally.
            val playWhenReady = vm.playWhenReady.value
            player.playWhenReady = playWhenReady
            player.prepare()
            player.addListener(PlayerListener(vm))
            // Storing the player is what onKeyDown, finish and the null check above rely on.
            vm.player = player

            // Ids starting with "trailer_" are not reported, the same prefix that finish uses to
            // skip the result.
            if (!itemId.startsWith("trailer_")) {
                vm.viewModelScope.launch { vm.reportPlaybackStart() }
            }
        }

        // UI

        setContent {
            VideoPlayerScreen(
                viewModel = vm,
                onBack = { finish() }
            )
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Until a player exists, every key goes to the default handling.
        if (viewModel.player == null) return super.onKeyDown(keyCode, event)
        val player = viewModel.player!!
        when (keyCode) {
            // Toggles on isPlaying and mirrors the choice into the ViewModel, so its playWhenReady
            // follows the hardware key.
            KEYCODE_HEADSETHOOK, KEYCODE_MEDIA_PLAY_PAUSE -> {
                if (player.isPlaying) {player.pause(); viewModel.setPlayWhenReady(false)}
                else {player.play(); viewModel.setPlayWhenReady(true)}
                return true
            }
            // PLAY acts only when isPlaying is false and PAUSE only when isPlaying is true, so a
            // repeated key in the matching state does nothing.
            KEYCODE_MEDIA_PLAY -> { if (!player.isPlaying) {player.play(); viewModel.setPlayWhenReady(true)}
                return true }
            KEYCODE_MEDIA_PAUSE -> { if (player.isPlaying) {player.pause(); viewModel.setPlayWhenReady(false) }
                return true }
            KEYCODE_MEDIA_FAST_FORWARD -> {
                // Fast forward and rewind step by the 30-second increments set on the builder and
                // record playWhenReady as true.
                player.seekForward(); viewModel.setPlayWhenReady(true)
                return true
            }
            KEYCODE_MEDIA_REWIND -> {
                player.seekBack(); viewModel.setPlayWhenReady(true)
                return true
            }
            else -> return super.onKeyDown(keyCode, event)
        }
    }

    // The item and its position (ms) go back to the page that started the player (PlayerLaunchTask,
    // LoadSeasonsTask); a trailer hands nothing back
    override fun finish() {
        val player = viewModel.player
        val itemId = viewModel.currentItemId
        // A result needs both a player and an item id; with either missing, or for a trailer, the
        // caller gets no result.
        if (player != null && itemId != null && !itemId.startsWith("trailer_")) {
            // The position is sent as Int milliseconds, e.g. 95000 for 1:35.
            setResult(RESULT_OK, Intent().putExtra("item_id", itemId).putExtra("position", player.currentPosition.toInt()))
        }
        super.finish()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // The player is released when the activity finishes; in the background it only pauses (LifecycleWatcher)
        // and plays on when it returns, and the ViewModel releases it if the activity is destroyed meanwhile.
        if (isFinishing) viewModel.releasePlayer()
    }
}
