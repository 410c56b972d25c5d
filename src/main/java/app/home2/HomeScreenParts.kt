package app.home2

import androidx.activity.result.ActivityResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import app.player2.StreamingViewModel
import com.example.qualario2025.api.BackendGenre
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Back from the player: the result goes to PlayerLaunchTask, which stores the position and reloads
class LauncherResultHandler(
    private val scope: CoroutineScope,
    private val media: MediaViewModel,
    private val streaming: StreamingViewModel,
    private val serverUrl: String,
    private val kind: Int
) : (ActivityResult) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: ActivityResult) {
        val intent = result.data ?: return
        scope.launch(block = PlayerLaunchTask(intent, media, streaming, serverUrl, null) as suspend CoroutineScope.() -> Unit)
    }
}

// Back on home: hides the hero carousel, or asks whether to leave when it is already hidden
class BackPressHandler(
    private val media: MediaViewModel,
    private val backFocus: FocusRequester,
    private val heroVisible: MutableState<Boolean>,
    private val showExitDialog: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (heroVisible.value) {
            media.heroVisible.value = false
            media.restoreFocus.value = true
        } else {
            showExitDialog.value = true
        }
    }
}

// Puts the focus back on the row item that had it (a card of the first shelf by its index, else the shelf's
// first card), else on the header's first button with the list back at its top. It runs after Back on the hero
// and each time home shows again with the hero hidden (back from a page). The list takes the focus only once
// the hero is gone, and a shelf is composed only in view: each is asked frame by frame until one has it.
class FocusRestoreEffect(
    private val shelfPositions: Map<Any?, Any?>,
    private val first: FocusRequester,
    private val second: FocusRequester,
    private val third: FocusRequester,
    private val fourth: FocusRequester,
    private val fifth: FocusRequester,
    private val lastFocus: FocusRequester,
    private val headerFocus: FocusRequester,
    private val media: MediaViewModel,
    private val restoreFocus: MutableState<Boolean>,
    private val focusedShelf: MutableState<Int>,
    private val focusedIndex: MutableState<Int>,
    continuation: kotlin.coroutines.Continuation<*>?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        if (!restoreFocus.value && media.heroVisible.value) return Unit
        val shelf = listOf(first, second, third, fourth, fifth).getOrNull(focusedShelf.value)
        repeat(40) { frame ->
            withFrameNanos { }
            // the shelf's cards of this composition put their requesters into shelfPositions once composed
            val target = (if (focusedShelf.value == 0) shelfPositions[focusedIndex.value] as? FocusRequester else null) ?: shelf
            if (target?.requestFocus(FocusDirection.Enter) == true) {
                media.restoreFocus.value = false
                return Unit
            }
            if (target == null || frame >= 20) {
                media.scrollToIndex.value = 0
                if (headerFocus.requestFocus(FocusDirection.Enter)) {
                    media.restoreFocus.value = false
                    return Unit
                }
            }
        }
        media.restoreFocus.value = false
        return Unit
    }
}

// The exit dialog's buttons: kind 0 confirms, kind 1 dismisses
class DialogButton(onClick: () -> Unit, kind: Int) : (Composer, Int) -> Unit {
    private val content = composableLambdaInstance(kind, true, @Composable {
        TextButton(onClick) { Text(if (kind == 0) "Beenden" else "Abbrechen") }
    })

    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}

// A genre's name for the hero carousel's genre line
class GenreLabel(private val kind: Int) : (BackendGenre) -> CharSequence {
    override fun invoke(genre: BackendGenre): CharSequence = genre.name ?: ""
}
