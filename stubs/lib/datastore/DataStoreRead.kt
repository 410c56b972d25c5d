// Stand-ins for DataStore (datastore-core 1.1.7) internals on its read and update path: the cached states, the update message, the write actor and two compiled lambdas.
package datastore

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector

/** The Final state: the store is closed and its flow ends. */
class Final

/** The state that is not initialized yet. */
class UnInitialized

/** The ReadException state: b is the exception of the failed read. */
class ReadException(@JvmField val b: Throwable)

/** The state an update message carries for a data state: only its version. */
class VersionState(@JvmField val a: Int)

/** Message.Update: the transform, its ack, the last state seen and the caller's context. */
class UpdateMessage(
    @JvmField val a: suspend (Any?) -> Any?,
    @JvmField val b: CompletableDeferred<Any?>,
    @JvmField val c: Any?,
    @JvmField val d: CoroutineContext,
)

/** SimpleActor: j its scope, k the message consumer, l its message queue (a Channel), m its count of queued messages (l5.t_2). */
class SimpleActor(@JvmField val j: Any?, @JvmField val k: suspend (Any?) -> Unit, @JvmField val l: Any?, @JvmField val m: Any?)

/** Kind 0: the data flow's onStart (count one more collector); kind 2: the read of the current state. */
class DataFlowBlock(private val store: DataStoreImpl, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? = if (kind == 2) store.o.u() else Unit
}

/** The data flow's onCompletion (count one collector less). */
class DataFlowCompletion(private val store: DataStoreImpl, completion: Continuation<*>?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {}
}
