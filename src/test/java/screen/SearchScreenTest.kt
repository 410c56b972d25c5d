/*
 * Walks the search page in one test: the minimum query length, the search on a typing pause, genre
 * filtering by chip and a search for an actor from the results. The queries the backend received
 * are read from Servers.backend.searches and compared with what the screen shows.
 */
package screen

import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver
import testsupport.Servers

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {

    private val driver = AppDriver()

    @Test
    fun aTitleSearchShowsMoviesAndSeriesAGenreChipNarrowsThemAndAnActorIsSearchedFor() {
        driver.settings()
        driver.start()
        driver.login()
        driver.openFromHome("Suche")

        // two letters search nothing
        driver.type("Na")
        // 1.5 s of app time with only two letters typed must send no query.
        driver.idle(1500)
        assertTrue(Servers.backend.searches.isEmpty())
        assertFalse("Filme" in driver.texts())

        // from the third letter on, once typing pauses
        driver.type("ch")
        // Together with "Na" this makes "Nach", and the results must appear within 3 s.
        assertTrue(driver.waitFor(3000) { "Die Nachbarn" in driver.texts() })
        // Exactly one query, for the full word, so the intermediate texts sent nothing.
        assertEquals(listOf("Nach"), Servers.backend.searches)
        assertTrue(driver.texts().containsAll(listOf("Filme", "Der letzte Zug nach Lindau", "Nachtschicht", "Serien", "Die Nachbarn")))

        // the chip 'Komödie' leaves the comedy series
        driver.key(KeyEvent.KEYCODE_DPAD_DOWN)
        // focus() presses RIGHT up to 12 times until the chip has the focus.
        assertTrue(driver.focus("Komödie"))
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER)
        // The chip drops the two non-comedy titles while "Die Nachbarn" stays.
        assertTrue(driver.waitFor(2000) { "Nachtschicht" !in driver.texts() })
        assertTrue("Die Nachbarn" in driver.texts())
        assertFalse("Der letzte Zug nach Lindau" in driver.texts())

        // with all genres again, the actors of the results stand below the movies and series; one chosen is searched for
        assertTrue(driver.focus("Alles", KeyEvent.KEYCODE_DPAD_LEFT))
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(driver.waitFor(2000) { "Nachtschicht" in driver.texts() })
        // Three DOWN presses move the focus from the chips past the results to the actor row.
        repeat(3) { driver.key(KeyEvent.KEYCODE_DPAD_DOWN) }
        assertTrue(driver.focus("Paul Brandt"))
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(driver.waitFor(3000) { "Sommer am See" in driver.texts() })
        // Choosing the actor sends the actor's name as the latest query.
        assertEquals("Paul Brandt", Servers.backend.searches.last())
    }
}
