package app.home

import androidx.compose.runtime.MutableState

// Kinds 4 and 5 close the exit dialog; the other kinds read the state for a snapshot flow
class FetchLambda(private val source: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        4, 5 -> source.value = false
        else -> source.value
    }
}
