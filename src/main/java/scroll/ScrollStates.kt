package scroll

import androidx.compose.foundation.lazy.LazyListState

// List positions kept by key, so a list finds its place again after navigation
object ScrollStates {
    private val states = HashMap<String, LazyListState>()

    @JvmStatic
    fun forKey(key: String): LazyListState = states.getOrPut(key) { LazyListState() }
}
