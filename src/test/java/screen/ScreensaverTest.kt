/*
 * Checks that the screensaver appears only after the chosen inactivity, ends on a key, keeps its
 * delay across a restart and does not appear once switched off. toggle() flips the status entry on
 * the Settings page. comesAfter() measures with SystemClock.uptimeMillis, the Robolectric clock
 * that AppDriver.idle moves forward, so the waits are in app time.
 */
package screen

import android.os.SystemClock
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
    /**
     * The screensaver is detected by its image description.
     */
    private fun showing() = "Bildschirmschoner" in driver.images()

    private fun toggle(to: String) {
        driver.openFromHome("Einstellungen")
        // The label expected before the press is the opposite of the target state. Switching on
        // expects "Deaktiviert" first.
        val from = if (to == "on") "Status: ○ Deaktiviert" else "Status: ● Aktiviert"
        driver.waitFor(5000) { from in driver.texts() }
        driver.key(KeyEvent.KEYCODE_DPAD_DOWN)
        assertTrue(driver.focus(from, KeyEvent.KEYCODE_DPAD_UP))
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER)
        // The switch counts as done when the focused element's label shows the new state.
        assertTrue(driver.waitFor(5000) { driver.focused() == (if (to == "on") "Status: ● Aktiviert" else "Status: ○ Deaktiviert") })
    }

    // The screensaver shows this much app time after the last key (or the start), and not before
    private fun comesAfter(ms: Long, last: () -> Unit): Boolean {
        // The start is taken before last() runs, so the inactivity is counted from that key or
        // restart.
        val start = SystemClock.uptimeMillis()
        last()
        driver.waitFor(ms + 15_000) { showing() }
        // It is checked again after the wait so a timeout gives false, and it requires at least ms
        // to have passed, so a screensaver that shows too early also fails.
        return showing() && SystemClock.uptimeMillis() - start >= ms
    }

    @Test
    fun theScreensaverComesAfterTheChosenInactivityGoesOnAKeyAndKeepsItsSetting() {
        driver.settings()
        driver.start()
        driver.login()

        // on, after one minute (the first choice of the row)
        toggle("on")
        driver.key(KeyEvent.KEYCODE_DPAD_DOWN)
        // Six LEFT presses move the focus to the row's first choice, the one-minute delay.
        repeat(6) { driver.key(KeyEvent.KEYCODE_DPAD_LEFT) }
        // The CENTER press that picks the delay is the last key before the timed wait.
        assertTrue(comesAfter(60_000) { driver.key(KeyEvent.KEYCODE_DPAD_CENTER) })
        // One more key, while the screensaver shows, must end it.
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(showing())

        // the choice holds after a restart
        assertTrue(comesAfter(60_000) { driver.restart() })
        driver.key(KeyEvent.KEYCODE_BACK)

        // switched off it never comes
        toggle("off")
        // 61 s of app time is past the one-minute delay, so a screensaver that stayed on would
        // show by now.
        driver.idle(61_000)
        assertFalse(showing())
    }
}
