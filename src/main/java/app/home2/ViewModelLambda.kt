package app.home2

import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import app.home2.MediaViewModel
import app.player2.ProviderPagingSource
import app.player2.StreamingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Kind 2 closes the hero carousel and focuses the first shelf (key: its requester and the first row's),
// kind 14 makes the paging source of one provider's page
class ViewModelLambda(private val kind: Int, private val owner: Any?, private val key: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> {
            val media = owner as MediaViewModel
            val (shelf, firstRow) = key as List<*>
            media.heroVisible.value = false
            // The first shelf lies below the other rows and is composed only in view: the list moves on an item at
            // a time until the shelf's first card takes the focus. Where it never does, the list goes back to its
            // top and the first card below the header has it.
            media.viewModelScope.launch {
                repeat(30) {
                    delay(50)
                    if ((shelf as FocusRequester).requestFocus()) return@launch
                    media.scrollToIndex.value = it + 1
                }
                media.scrollToIndex.value = 0
                delay(50)
                (firstRow as FocusRequester).requestFocus()
            }
        }
        14 -> ProviderPagingSource(owner as StreamingViewModel, key as String)
        else -> null
    }
}
