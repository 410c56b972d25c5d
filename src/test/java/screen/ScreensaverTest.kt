package screen

import android.view.KeyEvent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppDriver

@RunWith(RobolectricTestRunner::class)
class ScreensaverTest {

    private val driver = AppDriver()
    private fun showing() = "Bildschirmschoner" in driver.images()

    private fun toggle(to: String) {
        driver.open("settings")
        val from = if (to == "on") "Status: ○ Deaktiviert" else "Status: ● Aktiviert"
        driver.waitFor(5000) { from in driver.texts() }
        driver.key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(driver.focus(from, KeyEvent.KEYCODE_DPAD_UP))
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(driver.waitFor(5000) { driver.focused() == (if (to == "on") "Status: ● Aktiviert" else "Status: ○ Deaktiviert") })
    }

    @Test
    fun theScreensaverComesAfterTheChosenInactivityGoesOnAKeyAndKeepsItsSetting() {
        driver.settings()
        driver.start()
        driver.login()

        // on, after one minute (the first choice of the row)
        toggle("on")
        driver.key(KeyEvent.KEYCODE_DPAD_DOWN)
        repeat(6) { driver.key(KeyEvent.KEYCODE_DPAD_LEFT) }
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER)
        driver.idle(58_000)
        assertFalse(showing())
        driver.idle(3_000)
        assertTrue(showing())
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(showing())

        // the choice holds after a restart
        driver.restart()
        driver.idle(61_000)
        assertTrue(showing())
        driver.key(KeyEvent.KEYCODE_BACK)

        // switched off it never comes
        toggle("off")
        driver.idle(61_000)
        assertFalse(showing())
    }
}
