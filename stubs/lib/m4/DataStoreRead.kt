// Stand-ins for DataStore (datastore-core 1.1.7) internals on its read and update path: the cached states, the update message, the write actor and two compiled lambdas.
package m4

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

/** The Final state: the store is closed and its flow ends. */
class i0_2

/** The state that is not initialized yet. */
class r0_2

/** The ReadException state: b is the exception of the failed read. */
class l0_2(@JvmField val b: Throwable)

/** The state an update message carries for a data state: only its version. */
class k0_2(@JvmField val a: Int)

/** Message.Update: the transform, its ack, the last state seen and the caller's context. */
class j0_2(
    @JvmField val a: suspend (Any?) -> Any?,
    @JvmField val b: CompletableDeferred<Any?>,
    @JvmField val c: Any?,
    @JvmField val d: CoroutineContext,
)

/** SimpleActor: j its scope, k the message consumer, l its message queue (a Channel), m its count of queued messages (l5.t_2). */
class SimpleActor(@JvmField val j: Any?, @JvmField val k: suspend (Any?) -> Unit, @JvmField val l: Any?, @JvmField val m: Any?)

/** Kind 0: the data flow's onStart (count one more collector); kind 2: the read of the current state. */
class l_2(private val store: z_2, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? = if (kind == 2) store.o.u() else Unit
}

/** The data flow's onCompletion (count one collector less). */
class m_2(private val store: z_2, completion: Continuation<*>?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {}
}
