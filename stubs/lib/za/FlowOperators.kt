// Stand-ins for the flows that kotlinx.coroutines' inline onStart / takeWhile / dropWhile / onCompletion build (internal classes); they hand on to those operators.
package za

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

/** onStart(action) over upstream, or, with a kind, takeWhile (2) / dropWhile (otherwise) with a predicate. */
@Suppress("UNCHECKED_CAST")
class p_2(private val flow: Flow<Any?>) : Flow<Any?> by flow {
    constructor(action: Any?, upstream: Flow<*>) :
        this((upstream as Flow<Any?>).onStart(action as suspend FlowCollector<Any?>.() -> Unit))

    constructor(upstream: Flow<*>, predicate: Any?, kind: Int) :
        this(
            if (kind == 2) (upstream as Flow<Any?>).takeWhile(predicate as suspend (Any?) -> Boolean)
            else (upstream as Flow<Any?>).dropWhile(predicate as suspend (Any?) -> Boolean)
        )
}

/** onCompletion(action) over upstream. */
@Suppress("UNCHECKED_CAST")
class n_2(private val flow: Flow<Any?>) : Flow<Any?> by flow {
    constructor(upstream: Flow<*>, action: Any?) :
        this((upstream as Flow<Any?>).onCompletion(action as suspend FlowCollector<Any?>.(Throwable?) -> Unit))
}
