// Stand-ins for library internals in this package: DataStore's dropWhile predicate (q_2) and Paging's CachedPageEventFlow (t0_2).
package androidx.lifecycle

import kotlin.coroutines.Continuation

/** Kind 4: DataStore drops cached data states that are not newer than the start state. */
class q_2(private val startState: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean =
        state is datastore.Data && state.version <= ((startState as? datastore.Data)?.version ?: Int.MIN_VALUE)
}

/** Paging's CachedPageEventFlow: i its page controller (f0.j1_2), j its shared source flow, l its collecting job. */
class t0_2(@JvmField val i: Any?, @JvmField val j: Any?, @JvmField val l: Any?)
