package app.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

// Writes each value that reaches it into the progress state
class CollectorLambda(private val progress: MutableState<Any?>, private val gate: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        progress.value = value
    }
}
