// Stand-in for kotlinx.coroutines' internal BufferedChannel iterator: only hasNext (b) and next (c), which q7.CoroutineBlock calls.
package ya

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.Channel

class c_2(channel: Channel<*>) {
    fun b(continuation: Continuation<Any?>): Any? = false

    fun c(): Any? = Unit
}
