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
    private val api = BackendRetrofitClient.api

    @Before
    fun login() {
        driver.settings()
        driver.start()
        driver.login()
    }

    // The page shows the title, and a title chosen with the remote opens its detail page
    private fun showsAndOpens(route: String, title: String, ids: () -> List<String?>) {
        driver.open(route)
        assertTrue(route, driver.waitFor(5000) { (driver.texts() + driver.images()).any { it.removePrefix(">").removeSuffix("<") == title } })
        driver.key(KeyEvent.KEYCODE_DPAD_RIGHT)
        // a list's refresh button sits below its titles
        if (driver.focused() == "Aktualisieren") driver.key(KeyEvent.KEYCODE_DPAD_UP)
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER)
        val opened = driver.route()!!
        assertTrue("$route: $opened", opened.startsWith("detail/") && opened.removePrefix("detail/") in ids())
        driver.key(KeyEvent.KEYCODE_BACK)
    }

    @Test
    fun eachLibraryListShowsItsTitlesAndOpensOne() {
        val home = (driver.activity as MainActivity).home
        val ids = { list: Any? -> (list as List<*>).map { (it as JellyfinItem).Id } }
        showsAndOpens("library/movies", "Nachtschicht") { ids(home.library.value!!.items.value) }
        showsAndOpens("library/movies4k", "Das Orbit-Protokoll") { ids(home.movies.value!!.items.value) }
        showsAndOpens("library/series", "Projekt Helios") { ids(home.shows.value!!.items.value) }
        showsAndOpens("library/series4k", "Küstenwache Nord") { ids(home.library.value!!.moreSeries.value) }
        showsAndOpens("library/feed", "Großstadtfieber") { runBlocking { api.getLatest() }.map { it.jellyfin_id } }
        showsAndOpens("library/list", "Die Erbschaft") { runBlocking { api.getHome() }.map { it.jellyfin_id } }
    }

    @Test
    fun eachProviderPageShowsItsTitlesAndOpensOne() {
        for ((key, title) in listOf("Netflix" to "Küstenwache Nord", "Disney" to "Die Nachbarn", "Amazon,Prime,MGM" to "Die Erbschaft",
                "Apple" to "Das Orbit-Protokoll", "Sky,Wow" to "Großstadtfieber")) {
            showsAndOpens("provider/$key", title) { runBlocking { api.getProviderItems(key, 1, 50) }.map { it.jellyfin_id } }
        }
    }
}
