package com.example.jellyclient2025.ui.screens

import android.content.Intent
import android.view.KeyEvent
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.datastore.preferences.core.edit
import androidx.media3.common.Player
import app.player2.EpisodeUi
import app.player2.VideoViewModel
import com.example.jellyclient2025.api.RetrofitClient
import com.example.qualario2025.api.LoginRequest
import data.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import settings.dataStore
import testsupport.AppDriver
import testsupport.Servers

// The player on the Jellyfin stand-in's streams, reports on both stand-ins
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    private val driver = AppDriver()
    private lateinit var token: String
    private val started = mutableListOf<ActivityController<VideoPlayerActivity>>()
    private var since = 0
    private val movie = "17674e1533e68b2aaf3ea0acaef1c57f"
    private val ep1 = "52aa13d376b09642b1743ff419184699"
    private val ep2 = "26f49b711d2962e3400821b6e0362cf6"

    @Before
    fun session() {
        // The player's spinner turns while it buffers (for ever when idle); with Robolectric's free-running
        // frames (each one moves the clock on) no idle would return, so frames wait for the test's clock
        ShadowChoreographer.setPaused(true)
        Servers.pointClients()
        token = runBlocking { RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim1")).body()!!.AccessToken }
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[AppDatabase.TOKEN] = token } }
        Servers.pointClients(token)
        since = Servers.backend.reports.size
    }

    // every player of a test is closed, so none reports into the next one
    @After
    fun close() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        driver.idle(500)
    }

    private fun stream(id: String) = "${Servers.jellyfinUrl}Videos/$id/stream?static=true&api_key=$token"

    private fun play(id: String, startMs: Long = 0L, url: String? = stream(id)): ActivityController<VideoPlayerActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtra("ITEM_ID", id).putExtra("VIDEO_TITLE", "Titel").putExtra("START_POSITION_MS", startMs)
        url?.let { intent.putExtra("VIDEO_URL", it) }
        return Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().also { started += it }
    }

    private fun reports(kind: String, item: String) = Servers.backend.reports.drop(since).filter { it["kind"] == kind && (it["body"] as Map<*, *>).values.contains(item) }
    private fun ticks(report: Map<String, Any?>) = ((report["body"] as Map<*, *>)["positionTicks"] as Number).toLong()

    private fun VideoViewModel.position() = player!!.currentPosition

    @Test
    fun aSingleItemStartsAtItsPositionAndReportsTheStart() {
        val vm = play(movie, 5000L).get().viewModel
        assertTrue(driver.waitFor(5000) { vm.player!!.playbackState >= Player.STATE_READY })
        val first = vm.position()
        assertTrue(first >= 5000L)
        // the position moves on
        assertTrue(driver.waitFor(3000) { vm.position() > first })
        assertTrue(driver.waitFor(3000) { reports("start", movie).isNotEmpty() })
    }

    @Test
    fun theNextEpisodeFollowsWithItsTitleAndTheAutoStopOfTheOneLeft() {
        VideoViewModel.pendingEpisodes = listOf(
            EpisodeUi("Ebbe", stream(ep1), 1, ep1, "Folge eins"),
            EpisodeUi("Die Fähre", stream(ep2), 2, ep2, "Folge zwei")
        )
        // the stand-in's stream lasts the episode's 43 minutes: it starts 2 s before their end
        val vm = play(ep1, 2578000L).get().viewModel
        assertEquals(2, vm.player!!.mediaItemCount)
        // the first episode plays to its end and the player moves on to the second
        assertTrue(driver.waitFor(30000) { vm.title.value == "Die Fähre" })
        assertEquals("Folge zwei", vm.description.value)
        assertTrue(driver.waitFor(3000) { reports("stop", ep1).any { ticks(it) == 360000000000L } })
    }

    @Test
    fun mediaKeysPauseResumeAndSeek() {
        val controller = play(movie, 10000L)
        val vm = controller.get().viewModel
        fun press(code: Int) {
            controller.get().onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code))
            driver.idle(300)
        }
        // the keys toggle by whether it plays: it does, once it has buffered
        assertTrue(driver.waitFor(15000) { vm.player!!.isPlaying })
        // paused first, so the seeks are seen whatever the playback speed of the host
        val playing = vm.player!!.playWhenReady
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertEquals(!playing, vm.player!!.playWhenReady)
        // a time in the background keeps the player, paused as it was
        val player = vm.player
        controller.pause().stop()
        controller.start().resume()
        driver.idle(300)
        assertSame(player, vm.player)
        assertEquals(!playing, vm.player!!.playWhenReady)
        val before = vm.position()
        press(KeyEvent.KEYCODE_MEDIA_REWIND)
        val rewound = vm.position()
        assertTrue(rewound < before)
        press(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
        press(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertEquals(playing, vm.player!!.playWhenReady)
        assertTrue(vm.position() > rewound)
    }

    @Test
    fun leavingThePlayerReportsTheStopPositionInTicks() {
        val controller = play(movie, 3000L)
        assertTrue(driver.waitFor(5000) { controller.get().viewModel.player!!.playbackState >= Player.STATE_READY })
        controller.get().onBackPressedDispatcher.onBackPressed()
        controller.pause().stop()
        assertTrue(driver.waitFor(3000) { reports("stop", movie).isNotEmpty() })
        val ticks = ticks(reports("stop", movie).last())
        assertTrue("ticks $ticks", ticks >= 3000L * 10000)
        // the same position reaches Jellyfin's stopped report
        assertTrue(driver.waitFor(3000) {
            Servers.jellyfin.reports.any { it["kind"] == "stopped" && ((it["body"] as Map<*, *>)["PositionTicks"] as Number).toLong() == ticks }
        })
    }

    @Test
    fun theEndOfTheListIsReported() {
        // the stand-in's stream lasts the movie's 112 minutes: the end report carries that whole length
        val vm = play(movie, 6718500L).get().viewModel
        assertTrue(driver.waitFor(8000) { reports("stop", movie).any { ticks(it) == 67200000000L } })
        assertFalse(vm.playWhenReady.value)
    }

    @Test
    fun withoutAnAddressThePlayerCloses() {
        val activity = play(movie, url = null).get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedStreamShowsTheErrorMessage() {
        val activity = play("c78737303d4f2075a4d6c5e9e5597f9e").get()
        assertTrue(driver.waitFor(15000) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("Video-Datei nicht gefunden (404/500).", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
