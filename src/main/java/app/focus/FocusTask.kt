/*
 * Waits in a coroutine, then requests focus on a Compose FocusRequester, with caseIndex picking
 * the variant. Most cases wait 0 or 100 ms, request focus and then set the shared flag to true.
 * Case 7 and the default branch only read the flag and return early when it fails their check.
 */
package app.focus

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.player.FlagUtils
import com.example.qualario2025.api.MovieItem
import kotlinx.coroutines.delay

class FocusTask(
    private val focusRequester: FocusRequester,
    private val flag: MutableState<Any?>,
    private val caseIndex: Int,
) {
    // Each index is a separate focus request variant sharing this class
    suspend fun invokeSuspend() {
        // Only cases 4 and 7 catch a requestFocus exception; in the other cases it propagates and
        // the flag is left unset.
        when (caseIndex) {
            0 -> { delay(100); focusRequester.requestFocus(); flag.value = true }
            1 -> { delay(100); focusRequester.requestFocus(); flag.value = true }
            2 -> { delay(100); focusRequester.requestFocus(); flag.value = true }
            3 -> { delay(100); focusRequester.requestFocus(); flag.value = true }
            4 -> { delay(100); try { focusRequester.requestFocus() } catch (e: Exception) {}; flag.value = true }
            5 -> { delay(100); focusRequester.requestFocus(); flag.value = true }
            6 -> { delay(100); focusRequester.requestFocus(); flag.value = true }
            7 -> {
                // In this case the flag holds a nullable MovieItem, and focus is requested after
                // 150 ms only when it is non-null.
                if (flag.value as MovieItem? == null) return
                delay(150)
                try { focusRequester.requestFocus() } catch (e: Exception) { Log.w("FOCUS_DEBUG", "Fokus fehlgeschlagen: ${e.message}") }
            }
            8 -> { delay(0); focusRequester.requestFocus(); FlagUtils.setFlag(flag, true) }
            9 -> { delay(100); focusRequester.requestFocus(); flag.value = true }
            10 -> { delay(100); focusRequester.requestFocus(); flag.value = true }
            11 -> { delay(100); focusRequester.requestFocus(); flag.value = true }
            12 -> { delay(0); focusRequester.requestFocus(); flag.value = true }
            13 -> { delay(100); focusRequester.requestFocus(); flag.value = true }
            else -> {
                // Unknown indexes, such as 14, read the flag as a Boolean and request focus after
                // 200 ms only when it is true.
                if (!(flag.value as Boolean)) return
                delay(200)
                focusRequester.requestFocus()
            }
        }
    }
}
