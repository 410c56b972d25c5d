// Stand-ins for Compose animation-core internals: SeekableTransitionState's private members (x0), its file's observer and callback (u1_2), and two types q7.CoroutineBlock only casts to (q1_2, c_2).
package t

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

/** o recalculateTotalDurationNanos, r compositionContinuationMutex, l currentState, j targetState, q compositionContinuation. */
class x0 {
    @JvmField
    val o: () -> Unit = {}

    @JvmField
    val r = Mutex()

    @JvmField
    var l: Any? = null

    @JvmField
    val j: MutableState<Any?> = mutableStateOf(null)

    @JvmField
    var q: Continuation<Any?>? = null
}

/** b the lazy SnapshotStateObserver, a the callback for a changed total duration. */
object u1_2 {
    @JvmField
    val a: (Any) -> Unit = {}

    @JvmField
    val b: Any = lazy { null }
}

class q1_2

class c_2
