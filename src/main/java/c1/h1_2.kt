package c1

import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.viewModelScope
import app.home2.MediaViewModel
import app.player2.ProviderPagingSource
import app.player2.StreamingViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// App lambdas kept under this name; kind 2 closes the hero carousel and focuses the first shelf,
// kind 14 makes the paging source of one provider's page
class h1_2(private val kind: Int, private val owner: Any?, private val key: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> {
            val media = owner as MediaViewModel
            media.heroVisible.value = false
            // the list becomes focusable with the next frame
            media.viewModelScope.launch { delay(100); (key as FocusRequester).requestFocus() }
        }
        14 -> ProviderPagingSource(owner as StreamingViewModel, key as String)
        else -> null
    }
}
