// Stand-ins for Compose runtime / DataStore compiled lambdas that ViewModelCoroutine kinds 4 and 22 construct (library internals, nothing reaches them).
package c1

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** collectAsState's collector: each value goes into the produceState scope. */
class e3_2(private val producer: ProduceStateScope<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        producer.value = value
    }
}

/** DataStore's takeWhile predicate on the cached states: it stops at the final state (datastore.Final). */
class f2_2(private val captured: Int, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state !is datastore.Final
}
