// Stand-ins for Compose foundation internals: DefaultScrollableState (l_2), ScrollingLogic (z1_2), and the handler and scopes that q7.CoroutineBlock kinds 10 and 12 use.
package x

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

/** b scrollScope, c scrollMutex, d isScrollingState. */
class l_2(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: MutableState<Boolean>)

/** k_2 outerStateScope, l nestedScrollScope. */
class z1_2(@JvmField val l: Any?) {
    @JvmField
    var k_2: Any? = null
}

class h0_2 {
    fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? = Unit
}

class x1_2

class f1_2
