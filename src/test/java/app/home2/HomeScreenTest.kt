package app.home2

import android.os.Process
import androidx.compose.ui.semantics.SemanticsProperties
import com.example.jellyclient2025.MainActivity
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import data.AppDatabase
import testsupport.AppDriver

// The home screen from the start: log in, then keys
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    private val driver = AppDriver()
    private val hero = "Ein Schaffner entdeckt im Nachtzug an den Bodensee einen Koffer voller Geheimnisse."

    private fun login(user: String = "anna", password: String = "geheim1") {
        driver.settings()
        driver.start()
        driver.run(listOf("down", "type:$user", "down", "type:$password", "down", "down", "enter"), null) {}
    }

    // the app's coroutines end with its activity
    @After
    fun close() {
        driver.controller?.pause()?.stop()?.destroy()
    }

    private fun home() = (driver.activity as MainActivity).home

    // the start-up load uses real time; the carousel's first item stays 1.5 s
    private fun waitForHome() {
        println("DBG start " + System.currentTimeMillis())
        val end = System.currentTimeMillis() + 60000
        while (home().loading.value && System.currentTimeMillis() < end) driver.idle(100)
        println("DBG loaded " + System.currentTimeMillis())
        driver.waitFor(10000) { "Hallo, anna" in driver.texts() || "Hallo, ben" in driver.texts() }
    }

    private fun asked() = "Möchtest du die App wirklich beenden?" in driver.texts()

    // a Back first takes the focus out of a focused list, the next one reaches the screen
    private fun backUntilAsked() = repeat(3) { if (!asked()) driver.run(listOf("back"), null) {} }

    private fun spinnerShows() = driver.nodes().any { it.config.contains(SemanticsProperties.ProgressBarRangeInfo) }

    @Test
    fun theHomeShowsTheCarouselAndTheRowsFromTheBackend() {
        login()
        assertTrue(home().loading.value && spinnerShows())
        waitForHome()
        val texts = driver.texts()
        assertTrue(texts.containsAll(listOf("Hallo, anna", "Suche", "Weiterschauen", "Die Fähre", "Sternenstaub", "Küstenwache Nord")))
        assertTrue(texts.any { it.startsWith("IMDb ") })
    }

    @Test
    fun theCarouselAdvancesByItself() {
        login()
        waitForHome()
        val before = driver.texts().filter { it.startsWith("IMDb ") }
        driver.idle(3200)
        assertNotEquals(before, driver.texts().filter { it.startsWith("IMDb ") })
    }

    @Test
    fun backHidesTheHeroThenAsksBeforeLeaving() {
        login()
        waitForHome()
        val t0 = System.currentTimeMillis()
        println("DBG " + home().loading.value + " " + driver.texts())
        driver.run(listOf("back"), null) {}
        println("DBG " + driver.texts() + (System.currentTimeMillis() - t0))
        assertFalse(driver.texts().any { it.startsWith("IMDb ") })
        backUntilAsked()
        assertTrue(asked())
        driver.run(listOf("right", "left", "enter"), null) {}
        assertFalse(asked())
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        backUntilAsked()
        driver.run(listOf("right", "right", "enter"), null) {}
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun aRowWithoutItemsIsLeftOut() {
        login("ben", "geheim2")
        waitForHome()
        driver.run(listOf("back"), null) {}
        assertTrue("Sternenstaub" in driver.texts())
        assertFalse("Weiterschauen" in driver.texts())
    }

    @Test
    fun aBackendThatDoesNotAnswerShowsTheSlowConnectionNotice() {
        // accepts and reads, never answers
        val silent = ServerSocket(0)
        thread(isDaemon = true) { while (true) { val s = silent.accept(); thread(isDaemon = true) { s.getInputStream().readBytes() } } }
        driver.settings { it[AppDatabase.BACKEND_URL] = "http://127.0.0.1:${silent.localPort}/" }
        driver.start()
        driver.run(listOf("down", "type:anna", "down", "type:geheim1", "down", "down", "enter"), null) {}
        val end = System.currentTimeMillis() + 60000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) driver.idle(200)
        assertEquals("Verbindung zu langsam oder Server antwortet nicht.", ShadowToast.getTextOfLatestToast())
        driver.idle(500)
        assertFalse(spinnerShows())
    }
}
