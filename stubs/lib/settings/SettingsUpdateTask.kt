// Stand-in for a Compose foundation suspend block (kind 0: the text field cursor handle's drag-observer task).
package settings

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The library block runs detectDownAndDragGesturesWithObserver(observer) on scope, which is internal to
 * Compose foundation; no app code reaches it.
 */
class SettingsUpdateTask(private val scope: PointerInputScope, private val observer: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {}
}
