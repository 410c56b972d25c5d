/*
 * Tests the data layer as the running app builds it. Before each test, setup logs in through the
 * API client against the test servers and writes that session into the settings. It then starts
 * MainActivity and waits until the home model stops loading, keeping its MediaViewModel. Each test
 * calls view models, loaders and coroutine objects directly. It then checks their state or what
 * the Jellyfin test server recorded, and uses driver.waitFor wherever the work finishes
 * asynchronously.
 */
package app.home2

import app.home.ViewModelCoroutine
import app.player2.ProfileUiState
import cache.CacheDatabaseHelper
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.RetrofitClient
import com.example.qualario2025.api.LoginRequest
import data.AppDatabase
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.SettingsRepository
import testsupport.AppDriver
import testsupport.Servers

// The data layer as the program builds it: log in from the start, then the home models
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * JUnit creates a new instance for each test, so every test gets its own driver and a fresh
     * app start.
     */
    private val driver = AppDriver()
    private lateinit var media: MediaViewModel
    private val anna = "e587d16b1837b2201a4f04f69d8332a3"

    @Before
    fun loginAndLoad() {
        // anna's session is stored as the login leaves it (the typed login has its own tests), and the
        // start goes on to the home screen
        val auth = runBlocking {
            // The clients must point at the test servers before the API is called.
            Servers.pointClients()
            // body()!! makes the setup fail if authentication returns no body.
            RetrofitClient.api().authenticateByName(LoginRequest("anna", "geheim1")).body()!!
        }
        driver.settings {
            it[AppDatabase.TOKEN] = auth.AccessToken
            it[AppDatabase.USER_ID] = auth.User.Id!!
            it[AppDatabase.USER_NAME] = "anna"
            it[AppDatabase.SERVER_ID] = auth.ServerId ?: ""
            it[AppDatabase.STAY_LOGGED_IN] = true
        }
        // The session is written before start so it is in place when the activity launches.
        driver.start()
        val home = (driver.activity as MainActivity).home
        // the backdrop preload may use its whole 5 s of real time before loading clears
        val end = System.currentTimeMillis() + 60000
        // The loop idles in 100 ms steps for at most 60 s of wall time. If loading never clears,
        // the assertion after it fails.
        while (home.loading.value && System.currentTimeMillis() < end) driver.idle(100)
        assertFalse(home.loading.value)
        media = home.media.value!!
    }

    private fun home() = (driver.activity as MainActivity).home
    /**
     * Idles 1500 ms by default so asynchronous loads can finish before a check.
     */
    private fun settle(ms: Long = 1500) = driver.idle(ms)

    @Test
    fun startUpLoadFillsTheFeedsAndCachesTheBackdrops() {
        val streaming = home().streaming.value!!
        assertTrue(streaming.featuredItems.value.isNotEmpty())
        assertTrue(streaming.latestItems.value.isNotEmpty())
        assertTrue(streaming.firstShelfItems.value.isNotEmpty())
        assertTrue(MainActivity.homeInitialized)
        val db = CacheDatabaseHelper(RuntimeEnvironment.getApplication()).open()
        // The backdrop cache table must hold at least one row after the start-up load.
        db.rawQuery("SELECT COUNT(*) FROM backdrops", null).use { it.moveToFirst(); assertTrue(it.getInt(0) > 0) }
    }

    @Test
    fun continueWatchingAndFavouritesComeFromTheBackend() {
        settle()
        assertTrue(media.continueWatchingState.value.any { it.Name == "Die Fähre" })
        assertEquals(setOf("Sternenstaub", "Die Nachbarn"), media.favoriteState.value.map { it.Name }.toSet())
    }

    @Test
    fun aFavouriteTogglesThroughTheBackendAndThroughJellyfin() = runBlocking {
        val movie = "0a6e91f4973f9366e1804af86f3499a2"
        val item = media.repository.fetchItemDetails(userId = anna, itemId = movie)!!
        var message = ""
        // The callback's second argument is the message shown to the user, kept here to check the
        // confirmation text.
        toggleFavoriteItem(movie, anna, true, media, { _, m -> message = m }, item)
        assertEquals("Zu Favoriten hinzugefügt", message)
        assertEquals(true, Servers.jellyfin.userData(anna, movie)["IsFavorite"])
        // the favourites are read again with it
        assertTrue(driver.waitFor(3000) { media.favoriteState.value.any { it.Id == movie } })

        var shown: Boolean? = null
        // The toggle gets freshly fetched details and is expected to turn the favourite off,
        // reporting false to its callback.
        media.toggleFavorite(media.repository.fetchItemDetails(userId = anna, itemId = movie)!!) { _, state -> shown = state }
        driver.waitFor(3000) { shown != null }
        assertEquals(false, shown)
        assertEquals(false, Servers.jellyfin.userData(anna, movie)["IsFavorite"])
        // a user data change sets the favourite as given
        media.updateItemState(movie, "true", null)
        assertTrue(driver.waitFor(3000) { Servers.jellyfin.userData(anna, movie)["IsFavorite"] == true })
    }

    @Test
    fun aProgressReportCarriesWhetherItPlays() {
        val movie = "17674e1533e68b2aaf3ea0acaef1c57f"
        // The position goes in as a string of ticks and the playing flag as "true". The recorded
        // report must carry IsPaused as false.
        media.updateItemProgress(movie, "50000000", "true")
        assertTrue(driver.waitFor(3000) {
            Servers.jellyfin.reports.any { it["kind"] == "progress" && (it["body"] as Map<*, *>)["ItemId"] == movie && (it["body"] as Map<*, *>)["IsPaused"] == false }
        })
    }

    @Test
    fun anEpisodeMarkedWatchedAndUnwatchedReloadsTheEpisodes() = runBlocking {
        val series = "65cbe57b2f54dbc59ea1f3492ca78bb0"
        val season = "846fab7bf4a95e3a65687bc6b49150e4"
        val episode = "26f49b711d2962e3400821b6e0362cf6"
        markAsSeen(media, anna, episode, series, season)
        // This wait is not asserted; the server check after it decides the result.
        driver.waitFor(3000) { media.episodeState.value.any { it.Id == episode && it.UserData?.Played == true } }
        assertEquals(true, Servers.jellyfin.userData(anna, episode)["Played"])
        markAsUnseen(media, anna, episode, series, season)
        assertTrue(driver.waitFor(3000) { media.episodeState.value.any { it.Id == episode && it.UserData?.Played == false } })
    }

    @Test
    fun similarTitlesAndRecommendationsFillTheirRows() = runBlocking {
        // With 0 and false, the loader fills similarMoviesState, which must leave out the movie
        // asked about. With 1 and true, results land in episodeState and must all be of type
        // Series. Recommendations must hold no played title.
        SimilarItemsLoader(0, media, false, "17674e1533e68b2aaf3ea0acaef1c57f").run()
        assertTrue(media.similarMoviesState.value.isNotEmpty())
        assertFalse(media.similarMoviesState.value.any { it.Id == "17674e1533e68b2aaf3ea0acaef1c57f" })
        SimilarItemsLoader(1, media, true, "65cbe57b2f54dbc59ea1f3492ca78bb0").run()
        assertTrue(media.episodeState.value.all { it.Type == "Series" })
        RecommendationsLoader(0, media, anna, "17674e1533e68b2aaf3ea0acaef1c57f").run()
        assertTrue(media.recommendationsState.value.none { it.UserData?.Played == true })
    }

    @Test
    fun seasonsAndEpisodesOfASeries() = runBlocking {
        val seasons = media.fetchSeasons("65cbe57b2f54dbc59ea1f3492ca78bb0")
        // The series must have exactly two seasons, numbered 1 and 2. The first season's episodes
        // are then loaded and must come to three.
        assertEquals(listOf(1, 2), seasons.map { it.IndexNumber })
        media.loadEpisodes("65cbe57b2f54dbc59ea1f3492ca78bb0", seasons[0].Id!!)
        assertTrue(driver.waitFor(3000) { media.episodeState.value.size == 3 })
    }

    @Test
    fun availabilityNamesBothVersionsAndFallsBackToNull() = runBlocking {
        val streaming = home().streaming.value!!
        // The coroutine object is invoked directly with a null continuation. For a known movie the
        // availability names its UHD version, and for an unknown id it falls back to null.
        ViewModelCoroutine(streaming, "movie", "17674e1533e68b2aaf3ea0acaef1c57f", 16).invoke(null)
        assertEquals("d3ed8ff6a4540d072e1c84d86e5686dd", streaming.availability.value!!.uhdId)
        ViewModelCoroutine(streaming, "movie", "unbekannt", 16).invoke(null)
        assertNull(streaming.availability.value)
    }

    @Test
    fun theProfileShowsTheSubscriptionDaysFromTheBackend() {
        val profile = home().profile.value!!
        // The account info arrives asynchronously, so the test waits up to 5 s.
        assertTrue(driver.waitFor(5000) { (profile.uiState.value as ProfileUiState).accountInfo != null })
        val account = (profile.uiState.value as ProfileUiState).accountInfo!!
        assertEquals("anna", account.username)
        assertTrue(account.abonnement.days_left > 0)
    }

    @Test
    fun aUserSwitchResetsThePerUserState() = runBlocking {
        settle()
        assertTrue(media.favoriteState.value.isNotEmpty())
        // Saving a session for another user id must empty the favourites and switch currentUserId.
        media.prefs.saveSession("t", "5e58687be7c74902edabec670d2caecb", "ben", null, Servers.jellyfinUrl, true)
        assertTrue(driver.waitFor(3000) { media.favoriteState.value.isEmpty() && media.currentUserId == "5e58687be7c74902edabec670d2caecb" })
    }

    @Test
    fun aSettingIsWrittenAndReadBack() = runBlocking {
        val repository = SettingsRepository(RuntimeEnvironment.getApplication())
        // The first call writes "5" under screensaver_delay. The second runs in the activity's
        // lifecycle scope and fills the given state, so its job is cancelled once the value has
        // been read back.
        ViewModelCoroutine(repository, "screensaver_delay", "5", 11).invoke(null)
        val state = androidx.compose.runtime.mutableStateOf<Any?>(null)
        val job = (driver.activity as MainActivity).lifecycleScope.launch { ViewModelCoroutine(repository, "screensaver_delay", state, 9).invoke(null) }
        assertTrue(driver.waitFor(3000) { state.value == "5" })
        job.cancel()
    }
}
