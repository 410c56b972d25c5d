package effects

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation

// Scrolls the home list to the index the view model asks for
class ScrollEffect(
    private val listState: LazyListState,
    private val index: State<Int>,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        listState.scrollToItem(index.value)
        return Unit
    }
}
