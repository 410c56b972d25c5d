package player

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// An effect that gives the focus to its requester (the up-next card, once it is shown)
class FocusRequestLambda(private val focus: FocusRequester, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focus.requestFocus()
    }
}
