/*
 * Checks that each library page and each provider page on the home screen shows a known title and
 * opens a detail page for one of its own items. After a login in @Before, showsAndOpens opens a
 * page from its home button and waits for the title among the texts or image descriptions. It then
 * moves the focus into the list, presses CENTER and checks that the route is detail/<id>, with an
 * id from that page's source. The expected ids come either from the home state of MainActivity or
 * from the backend API queried directly.
 */
package screen

import android.view.KeyEvent
import com.example.jellyclient2025.MainActivity
import com.example.qualario2025.api.BackendRetrofitClient
import com.example.qualario2025.api.JellyfinItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver

@RunWith(RobolectricTestRunner::class)
class ListScreensTest {

    private val driver = AppDriver()
    /**
     * The backend client is queried directly to get the ids that a provider, latest or all-titles
     * page should contain.
     */
    private val api = BackendRetrofitClient.api

    @Before
    fun login() {
        driver.settings()
        driver.start()
        driver.login()
    }

    // The page shows the title, and a title chosen with the remote opens its detail page
    private fun showsAndOpens(button: String, title: String, ids: () -> List<String?>) {
        driver.openFromHome(button)
        val route = driver.route()
        // A title may appear as a text or as an image description. The > < focus marks are
        // stripped so a focused title also matches. The button and route go into the failure
        // message.
        assertTrue("$button: $route", driver.waitFor(5000) { (driver.texts() + driver.images()).any { it.removePrefix(">").removeSuffix("<") == title } })
        driver.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        // a list's refresh button sits below its titles
        if (driver.focused() == "Aktualisieren") driver.key(KeyEvent.KEYCODE_DPAD_UP)
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER)
        // route() fills the route's {name} placeholders from the entry's arguments, so an opened
        // item reads as detail/<id>.
        val opened = driver.route()!!
        // ids() is evaluated only after opening, so the list state it reads is what the page has
        // loaded by then.
        assertTrue("$route: $opened", opened.startsWith("detail/") && opened.removePrefix("detail/") in ids())
        // back to the page, and back home
        repeat(2) { driver.key(KeyEvent.KEYCODE_BACK) }
    }

    @Test
    fun eachLibraryListShowsItsTitlesAndOpensOne() {
        val home = (driver.activity as MainActivity).home
        // Casts the untyped list state to JellyfinItem and takes each Id. Any other element type
        // throws ClassCastException and fails the test.
        val ids = { list: Any? -> (list as List<*>).map { (it as JellyfinItem).Id } }
        showsAndOpens("Filme", "Nachtschicht") { ids(home.library.value!!.items.value) }
        showsAndOpens("Filme 4K", "Das Orbit-Protokoll") { ids(home.movies.value!!.items.value) }
        showsAndOpens("Serien", "Projekt Helios") { ids(home.shows.value!!.items.value) }
        // This page is checked against library.moreSeries, not against shows.
        showsAndOpens("Serien 4K", "Küstenwache Nord") { ids(home.library.value!!.moreSeries.value) }
        showsAndOpens("Neu", "Großstadtfieber") { runBlocking { api.getLatest() }.map { it.jellyfin_id } }
        showsAndOpens("Alle Titel", "Die Erbschaft") { runBlocking { api.getHome() }.map { it.jellyfin_id } }
    }

    @Test
    fun eachProviderPageShowsItsTitlesAndOpensOne() {
        for ((key, title) in listOf("Netflix" to "Küstenwache Nord", "Disney" to "Die Nachbarn", "Amazon,Prime,MGM" to "Die Erbschaft",
                "Apple" to "Das Orbit-Protokoll", "Sky,Wow" to "Großstadtfieber")) {
            // A key can name several providers separated by commas, and the button is labelled
            // with the first one. For example, "Amazon,Prime,MGM" gives the button "Amazon", while
            // the whole key goes to getProviderItems.
            val button = key.substringBefore(',')
            showsAndOpens(button, title) { runBlocking { api.getProviderItems(key, 1, 50) }.map { it.jellyfin_id } }
            // back on the home screen the provider's button has the focus again
            assertTrue(driver.waitFor(2000) { driver.focused() == button })
        }
    }
}
