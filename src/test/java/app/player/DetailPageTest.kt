package app.player

import android.content.Intent
import androidx.media3.common.Player
import app.player2.VideoViewModel
import com.example.jellyclient2025.ui.screens.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import testsupport.AppDriver
import testsupport.Servers

// The detail page of a movie or series, opened from the home screen after the login, driven with the remote's keys
@RunWith(RobolectricTestRunner::class)
class DetailPageTest {
    private val driver = AppDriver()
    private val anna = "e587d16b1837b2201a4f04f69d8332a3"
    private val lindau = "17674e1533e68b2aaf3ea0acaef1c57f"

    @Before
    fun login() {
        driver.settings()
        driver.start()
        driver.login()
    }

    private fun shown() = driver.texts().map { it.removePrefix(">").removeSuffix("<") }
    // A title opened from the home screen, back from any page before
    private fun open(title: String, text: String) {
        repeat(3) { if (driver.route() != "home") driver.key(android.view.KeyEvent.KEYCODE_BACK) }
        driver.openFromHome(title)
        assertTrue(driver.waitFor(8000) { text in shown() })
    }
    private fun keys(vararg steps: String) = driver.run(steps.toList(), null) {}
    private fun downTo(label: String) = repeat(12) { if (">$label<" !in driver.texts()) keys("down") }
    private fun jellyfin(item: String, key: String) = Servers.jellyfin.userData(anna, item)[key]

    // the player loads and decodes in real time, while the host's clock moves only as the test idles
    private fun loaded(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 30000
        while (!condition() && System.currentTimeMillis() < end) driver.idle(100)
        return condition()
    }

    // the intent the page started the player with, and the player built from it
    private fun player(): Pair<Intent, org.robolectric.android.controller.ActivityController<VideoPlayerActivity>> {
        val started = shadowOf(driver.activity).nextStartedActivityForResult
        // the player's spinner turns while it buffers; with Robolectric's free-running frames (each one moves the
        // clock on) the setup's idle would not return until it stops, so frames wait for the test's clock
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, started.intent).setup()
        assertTrue(loaded { controller.get().viewModel.player!!.playbackState >= Player.STATE_READY })
        return started.intent to controller
    }

    @Test
    fun aMovieShowsItsFactsFromTheBackendAndJellyfin() {
        open("Der letzte Zug nach Lindau", "★ 7.4")
        assertTrue(shown().containsAll(listOf("Der letzte Zug nach Lindau", "2021", "FSK 12", "Thriller  •  Drama",
            "Ein Schaffner entdeckt im Nachtzug an den Bodensee einen Koffer voller Geheimnisse.")))
        open("Die Erbschaft", "Die Erbschaft")
        assertTrue(driver.waitFor(3000) { "Keine Beschreibung verfügbar." in shown() })
    }

    @Test
    fun theFavouriteGoesOnAndOff() {
        open("Der letzte Zug nach Lindau", "★ 7.4")
        keys("left", "left", "left", "enter")
        assertTrue(driver.waitFor(3000) { jellyfin(lindau, "IsFavorite") == true })
        keys("enter")
        assertTrue(driver.waitFor(3000) { jellyfin(lindau, "IsFavorite") == false })
    }

    @Test
    fun watchedGoesOnAndOff() {
        open("Der letzte Zug nach Lindau", "★ 7.4")
        keys("left", "left", "enter")
        assertTrue(driver.waitFor(3000) { jellyfin(lindau, "Played") == true })
        keys("enter")
        assertTrue(driver.waitFor(3000) { jellyfin(lindau, "Played") == false })
    }

    @Test
    fun theHdUhdSwitchOpensTheOtherVersionAndIsHiddenWithoutOne() {
        open("Der letzte Zug nach Lindau", "UHD")
        keys("down", "down")
        assertTrue(">UHD<" in driver.texts())
        keys("enter")
        // the 4K version: its badge, and the switch back to HD
        assertTrue(driver.waitFor(8000) { "4K" in shown() && "HD" in shown() })
        open("Sommer am See", "HD")
        assertFalse("UHD" in shown())
        assertEquals(1, shown().count { it == "HD" })
    }

    @Test
    fun theTrailerPlaysInThePlayerAndReportsNothing() {
        open("Der letzte Zug nach Lindau", "Trailer")
        val reports = Servers.backend.reports.size to Servers.jellyfin.reports.size
        keys("down", "down", "left")
        assertTrue(">Trailer<" in driver.texts())
        keys("enter")
        val (intent, controller) = player()
        assertEquals("trailer_trl001", intent.getStringExtra("ITEM_ID"))
        val vm = controller.get().viewModel
        assertTrue(loaded { vm.player!!.currentPosition > 0 })
        controller.get().onBackPressedDispatcher.onBackPressed()
        controller.pause().stop().destroy()
        shadowOf(driver.activity).receiveResult(intent, shadowOf(controller.get()).resultCode, shadowOf(controller.get()).resultIntent)
        driver.idle(1500)
        assertEquals(reports, Servers.backend.reports.size to Servers.jellyfin.reports.size)
    }

    @Test
    fun playingASeriesGivesThePlayerItsEpisodesAndKeepsThePositionBackOnThePage() {
        open("Küstenwache Nord", "1. Ebbe")
        assertFalse(shown().any { it.startsWith("Fortsetzen ab 0:") })
        keys("left", "enter")
        val episodes = VideoViewModel.pendingEpisodes.map { it.itemId }.toSet()
        assertEquals(setOf("52aa13d376b09642b1743ff419184699", "26f49b711d2962e3400821b6e0362cf6", "947fac3490e6d514d91c73b53bd651ce"), episodes)
        val (intent, controller) = player()
        assertTrue(intent.getStringExtra("ITEM_ID") in episodes)
        val vm = controller.get().viewModel
        assertTrue(loaded { vm.player!!.currentPosition >= 1000 })
        controller.get().onBackPressedDispatcher.onBackPressed()
        val result = shadowOf(controller.get()).resultIntent
        controller.pause().stop().destroy()
        shadowOf(driver.activity).receiveResult(intent, shadowOf(controller.get()).resultCode, result)
        // the position (ms) goes to Jellyfin in ticks, and the reloaded episodes show it
        val ticks = result.getIntExtra("position", -1) * 10000L
        val reported = {
            Servers.jellyfin.reports.any { it["kind"] == "progress" && (it["body"] as Map<*, *>)["PositionTicks"].let { p -> (p as Number).toLong() == ticks } }
        }
        // the page sends the report and reloads the episodes 500 ms later: as on a server that answers in time,
        // the main thread waits for the report before it goes on (a loaded host may take longer)
        driver.idle(50)
        val end = System.currentTimeMillis() + 10000
        while (!reported() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(reported())
        val seconds = ticks / 10000000
        assertTrue(driver.waitFor(8000) { "Fortsetzen ab %d:%02d".format(seconds / 60, seconds % 60) in shown() })
    }

    @Test
    fun choosingASeasonShowsItsEpisodes() {
        open("Küstenwache Nord", "1. Ebbe")
        downTo("Staffel 1")
        keys("right", "enter")
        assertTrue(driver.waitFor(3000) { shown().containsAll(listOf("1. Springflut", "2. Leuchtfeuer", "3. Landgang")) })
        assertFalse("1. Ebbe" in shown())
    }

    @Test
    fun similarAndRecommendedRowsOpenTheirItems() {
        open("Der letzte Zug nach Lindau", "Der letzte Zug nach Lindau")
        downTo("Sommer am See")
        keys("enter")
        assertTrue(driver.waitFor(8000) { "FSK 6" in shown() && "Drei Geschwister erben ein baufälliges Ferienhaus und müssen einen Sommer miteinander aushalten." in shown() })
        keys("back")
        assertTrue(driver.waitFor(8000) { "Der letzte Zug nach Lindau" in shown() })
        // the recommendations' first title (the similar row holds it second)
        downTo("Nachtschicht")
        assertTrue("Empfehlungen für dich" in shown())
        keys("enter")
        assertTrue(driver.waitFor(8000) { "FSK 16" in shown() })
    }
}
