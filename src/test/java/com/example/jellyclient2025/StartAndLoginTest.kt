/*
 * Checks what the app shows at start-up and what a login stores, by driving MainActivity with
 * AppDriver under Robolectric. Each test first writes the server addresses into a cleared store
 * with settings() and then starts the app. Where a test logs in, it does so through remote key
 * steps. Results are read from the screen's semantic texts and from the DataStore preferences
 * under the AppDatabase keys. The last test edits those preferences between two restarts to show
 * that a stored token alone does not skip the login screen.
 */
package com.example.jellyclient2025

import data.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.dataStore
import testsupport.AppDriver

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {

    private val driver = AppDriver()
    /**
     * Blocks the test thread and takes the first emission of the DataStore flow, which is the
     * preferences as stored at that moment.
     */
    private fun stored() = runBlocking { RuntimeEnvironment.getApplication().dataStore.data.first() }
    /**
     * The steps match those of AppDriver.login(), with the password as a parameter and a real-time
     * wait of 1.5 s at the end so the login answer arrives before the assertions. No step presses
     * 'Angemeldet bleiben', yet the second test expects STAY_LOGGED_IN to be true.
     */
    private fun login(password: String) =
        driver.run(listOf("down", "type:anna", "down", "type:$password", "down", "down", "enter", "wait:1500"), null) {}

    @Test
    fun startsToTheLoginScreenWhenNoSessionIsStored() {
        driver.settings()
        driver.start()
        // After settings() has cleared the store, no session exists, so all three login labels
        // must show.
        assertTrue(driver.texts().containsAll(listOf("Benutzername", "Passwort", "Angemeldet bleiben")))
    }

    @Test
    fun goodCredentialsStoreTheSessionAndLeaveTheLoginScreen() {
        driver.settings()
        driver.start()
        login("geheim1")
        // Leaving the login screen is judged by the username label being gone.
        assertFalse("Benutzername" in driver.texts())
        val prefs = stored()
        assertEquals("e587d16b1837b2201a4f04f69d8332a3", prefs[AppDatabase.USER_ID])
        assertEquals("anna", prefs[AppDatabase.USER_NAME])
        // If no token was stored, !! throws and fails the test.
        assertTrue(prefs[AppDatabase.TOKEN]!!.isNotBlank())
        assertEquals(true, prefs[AppDatabase.STAY_LOGGED_IN])
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndStoresNothing() {
        driver.settings()
        driver.start()
        login("falsch")
        assertTrue("Benutzername oder Passwort falsch." in driver.texts())
        assertTrue("Benutzername" in driver.texts())
        // Because settings() cleared the store before the start, any token here could only come
        // from this failed login.
        assertNull(stored()[AppDatabase.TOKEN])
    }

    @Test
    fun aRestartWithStayLoggedInSkipsTheLoginScreen() {
        driver.settings()
        driver.start()
        login("geheim1")
        // restart() destroys every started activity and calls start() again, so the session is
        // read as on a fresh launch.
        driver.restart()
        assertFalse("Benutzername" in driver.texts())

        // without 'angemeldet bleiben' the stored token is not enough
        runBlocking { RuntimeEnvironment.getApplication().dataStore.updateData { it.toMutablePreferences().apply { set(AppDatabase.STAY_LOGGED_IN, false) } } }
        // The token is still stored, but STAY_LOGGED_IN is now false, which must bring the login
        // form back.
        driver.restart()
        assertTrue("Benutzername" in driver.texts())
    }
}
