/*
 * Checks the profile page and the two paths of its update button. @Before logs in, opens the page
 * from home and waits for a "Noch …" line and the avatar image. Robolectric shadows grant or
 * withhold the install permission and capture the intents the app starts. The backend's recorded
 * downloads show whether the update file was fetched.
 */
package screen

import android.content.Intent
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppDriver
import testsupport.Servers

@RunWith(RobolectricTestRunner::class)
class ProfileScreenTest {

    private val driver = AppDriver()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun openProfile() {
        driver.settings()
        driver.start()
        driver.login()
        driver.openFromHome("Profil")
        // The waitFor result is not asserted here; each test asserts what it needs.
        driver.waitFor(5000) { driver.texts().any { it.startsWith("Noch ") } && "Profilbild" in driver.images() }
    }

    @Test
    fun theProfileShowsNameAvatarAndTheDaysLeft() {
        assertTrue("anna" in driver.texts())
        assertTrue("Profilbild" in driver.images())
        // The expected day count is computed at run time from today to a fixed end date, so the
        // expected text changes from day to day.
        val daysLeft = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.of(2027, 6, 30))
        assertTrue(driver.texts().any { it.startsWith("Noch $daysLeft Tage") })
    }

    @Test
    fun aConfirmedUpdateIsDownloadedAndHandedToTheInstaller() {
        // With the permission granted on the package manager's shadow, the button takes the
        // download path instead of opening the system setting.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        assertTrue("Update verfügbar: Version 1.1" in driver.texts())
        driver.key(KeyEvent.KEYCODE_DPAD_DOWN)
        // focus() presses LEFT up to 12 times until "Installieren" has the focus.
        assertTrue(driver.focus("Installieren", KeyEvent.KEYCODE_DPAD_LEFT))
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER)
        var started: Intent? = null
        // nextStartedActivity is consumed when it is read, so the lambda keeps the first non-null
        // intent. It is polled because the download finishes only after some idling.
        driver.waitFor(5000) { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        assertEquals("application/vnd.android.package-archive", started!!.type)
        // Exactly one download, of that path, must have reached the backend.
        assertEquals(listOf("/standin/update.apk"), Servers.backend.downloads)
    }

    @Test
    fun withoutInstallPermissionTheSettingOpensWithTheMessage() {
        driver.key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(driver.focus("Installieren", KeyEvent.KEYCODE_DPAD_LEFT))
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER)
        // The setting's intent is read straight after the press, without polling, so it must have
        // been started within the key's idle time.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", shadowOf(app).nextStartedActivity.action)
        assertTrue(driver.waitFor(1000) { "Erlaube 'Unbekannte Quellen' für diese App." in driver.texts() })
    }
}
