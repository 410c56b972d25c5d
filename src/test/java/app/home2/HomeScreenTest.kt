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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import data.AppDatabase
import testsupport.AppDriver

// The home screen from the start: log in, then keys. One job a class: each class runs in a JVM of
// its own, and an app start leaves process-wide state (Compose, DataStore) behind.
abstract class HomeJob {

    val driver = AppDriver()

    fun login(user: String = "anna", password: String = "geheim1") {
        driver.settings()
        driver.start()
        driver.run(listOf("down", "type:$user", "down", "type:$password", "down", "down", "enter"), null) {}
    }

    fun home() = (driver.activity as MainActivity).home

    // the start-up load uses real time; the carousel's first item stays 1.5 s
    fun waitForHome() {
        val end = System.currentTimeMillis() + 60000
        while (home().loading.value && System.currentTimeMillis() < end) driver.idle(100)
        driver.waitFor(10000) { "Hallo, anna" in driver.texts() || "Hallo, ben" in driver.texts() }
    }

    fun asked() = "Möchtest du die App wirklich beenden?" in driver.texts()

    // a Back first takes the focus out of a focused list, the next one reaches the screen
    fun backUntilAsked() = repeat(3) { if (!asked()) driver.run(listOf("back"), null) {} }

    fun spinnerShows() = driver.nodes().any { it.config.contains(SemanticsProperties.ProgressBarRangeInfo) }
}

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest : HomeJob() {
    @Test
    fun theHomeShowsTheCarouselAndTheRowsFromTheBackend() {
        login()
        waitForHome()
        val texts = driver.texts()
        assertTrue(texts.containsAll(listOf("Hallo, anna", "Suche", "Weiterschauen", "Die Fähre", "Sternenstaub", "Küstenwache Nord")))
        assertTrue(texts.any { it.startsWith("IMDb ") })
        // Down hides the hero: the first shelf's first card has the focus, and Right moves along its row
        val shelf = home().streaming.value!!.firstShelfItems.value.map { it.title }
        driver.run(listOf("down"), null) {}
        driver.waitFor(3000) { driver.focused() != null }
        assertEquals(shelf[0], driver.focused())
        driver.run(listOf("right"), null) {}
        assertEquals(shelf[1], driver.focused())
        // the card opens its page; back on home it has the focus again, and the keys move on from it
        driver.run(listOf("enter", "wait:2000", "back"), null) {}
        assertTrue(driver.waitFor(2000) { driver.focused() != null })
        assertEquals(shelf[1], driver.focused())
        driver.run(listOf("right"), null) {}
        assertEquals(shelf[2], driver.focused())
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeCarouselTest : HomeJob() {
    @Test
    fun theCarouselAdvancesByItselfAndEnterOpensItsItem() {
        login()
        waitForHome()
        val before = driver.texts().filter { it.startsWith("IMDb ") }
        // it advances every 1.5 s of real time
        val end = System.currentTimeMillis() + 10000
        while (driver.texts().filter { it.startsWith("IMDb ") } == before && System.currentTimeMillis() < end) driver.idle(100)
        assertNotEquals(before, driver.texts().filter { it.startsWith("IMDb ") })
        // Enter opens the page of the item shown (the carousel may have moved on meanwhile)
        driver.run(listOf("enter", "wait:2000"), null) {}
        val texts = driver.texts()
        assertFalse("Hallo, anna" in texts)
        assertTrue(home().streaming.value!!.featuredItems.value.any { it.title in texts })
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeBackTest : HomeJob() {
    @Test
    fun backHidesTheHeroThenAsksBeforeLeaving() {
        login()
        waitForHome()
        driver.run(listOf("back"), null) {}
        assertFalse(driver.texts().any { it.startsWith("IMDb ") })
        // the focus is at once on the header's first button, and the keys move on from there
        assertEquals("Suche", driver.focused())
        driver.run(listOf("down", "right"), null) {}
        assertEquals("Neu", driver.focused())
        backUntilAsked()
        assertTrue(asked())
        // one dialog asks, not one more beneath it
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        driver.run(listOf("right", "left", "enter"), null) {}
        assertFalse(asked())
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        backUntilAsked()
        driver.run(listOf("right", "right", "enter"), null) {}
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeEmptyRowTest : HomeJob() {
    @Test
    fun aRowWithoutItemsIsLeftOut() {
        login("ben", "geheim2")
        waitForHome()
        // without the first shelf, Down on the hero gives the focus to the first card below the header
        home().streaming.value!!.firstShelfItems.value = emptyList()
        driver.run(listOf("down"), null) {}
        driver.waitFor(5000) { driver.focused() != null }
        assertEquals(home().streaming.value!!.featuredItems.value[0].title, driver.focused())
        assertTrue("Sternenstaub" in driver.texts())
        assertFalse("Weiterschauen" in driver.texts())
    }
}

@RunWith(RobolectricTestRunner::class)
class HomeSlowBackendTest : HomeJob() {
    @Test
    fun aBackendThatDoesNotAnswerShowsTheSlowConnectionNotice() {
        // starts each answer and never ends it: a byte every 2 s
        val silent = ServerSocket(0)
        thread(isDaemon = true) {
            while (true) {
                val socket = silent.accept()
                thread(isDaemon = true) {
                    val out = socket.getOutputStream()
                    out.write("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: 100000\r\n\r\n".toByteArray())
                    while (true) { out.write(' '.code); out.flush(); Thread.sleep(2000) }
                }
            }
        }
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

@RunWith(RobolectricTestRunner::class)
class HomeRowKeysTest : HomeJob() {
    @Test
    fun theDpadMovesAlongARowWrapsAtItsEndsAndMovesBetweenRows() {
        login()
        waitForHome()
        backUntilFocused()
        // past the header's lower row to the cinema row
        driver.run(listOf("down", "down"), null) {}
        val first = focused()
        driver.run(listOf("left"), null) {}
        val last = focused()
        assertNotEquals(first, last)
        driver.run(listOf("right"), null) {}
        assertEquals(first, focused())
        driver.run(listOf("down"), null) {}
        assertEquals(">Die Fähre<", focused())
        // a card above the shelves opens its page; back on home the header's first button has the focus
        driver.run(listOf("enter", "wait:2000", "back"), null) {}
        driver.waitFor(2000) { focused() != null }
        assertEquals(">Suche<", focused())
        driver.run(listOf("down"), null) {}
        assertEquals(">Serien 4K<", focused())
    }

    private fun focused() = driver.texts().firstOrNull { it.startsWith(">") }

    // Back hides the hero; the focus comes back to the header
    private fun backUntilFocused() {
        driver.run(listOf("back"), null) {}
        driver.waitFor(1000) { focused() != null }
    }
}
