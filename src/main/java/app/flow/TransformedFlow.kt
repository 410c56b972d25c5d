package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop

// The source flow without its first values (count): a snapshot flow's start value is not news
class TransformedFlow<T>(private val source: Flow<T>, private val count: Int) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = source.drop(count).collect(collector)
}
