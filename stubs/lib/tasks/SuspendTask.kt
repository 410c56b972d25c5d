// Stand-in for the suspend block tasks.SuspendTask: only kind 27, DataStore's SimpleActor consumer that ViewModelCoroutine kind 23 launches.
package tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import java.util.concurrent.atomic.AtomicInteger

/** Kind 27 receives the queued messages of the actor (datastore.SimpleActor) and hands each to its consumer. */
class SuspendTask(private val owner: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val actor = owner as datastore.SimpleActor
        val remaining = (actor.m as l5.t_2).j as AtomicInteger
        check(remaining.get() > 0)
        do {
            (actor.j as CoroutineScope).ensureActive()
            actor.k.invoke((actor.l as Channel<Any?>).receive())
        } while (remaining.decrementAndGet() != 0)
    }
}
