package library

import kotlinx.coroutines.flow.FlowCollector

// Hands each collected value to a callback
class ValueCollector(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (target as (Any?) -> Unit).invoke(value)
    }
}
