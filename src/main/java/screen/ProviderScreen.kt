/*
 * Shows one provider's titles in a five-column paged grid. The route key picks which of the
 * streaming model's paging flows is collected. The collected items, together with the remembered
 * focus and scroll holders, go to LazyGridContent, which builds the cells. On entry the screen
 * also records the home button to refocus and asks the model to refresh that provider.
 */
package screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.focus.LazyGridContent
import app.home2.HomeScreenKt
import app.player2.StreamingViewModel
import com.example.qualario2025.api.MovieItem
import kotlinx.coroutines.flow.Flow

// The titles of one streaming provider, page by page; the key is one of the five provider keys
@Composable
fun ProviderScreen(streaming: StreamingViewModel, key: String, nav: NavHostController, accent: Color) {
    // Any key other than the four matched ones, including the fifth provider key and any unknown
    // key, gets skyProviders.
    val flow = when (key) {
        "Netflix" -> streaming.netflixProviders
        "Disney" -> streaming.disneyProviders
        "Amazon,Prime,MGM" -> streaming.amazonProviders
        "Apple" -> streaming.appleProviders
        else -> streaming.skyProviders
    }
    // The cast is unchecked: every provider flow is read as paging data of MovieItem.
    @Suppress("UNCHECKED_CAST")
    val items = (flow as Flow<PagingData<MovieItem>>).collectAsLazyPagingItems()
    // Back on the home screen the provider's button gets the focus again (refreshProviders), and
    // its shelf is loaded anew
    LaunchedEffect(key) {
        // Only the text before the first comma is used, in lower case; a key "A,B" becomes
        // "provider_a".
        HomeScreenKt.pendingFocusKey = "provider_" + key.substringBefore(',').lowercase()
        // The flag is set together with the key, so both are in place before the user goes back.
        HomeScreenKt.focusRestorePending = true
        // Keyed on the provider key, so the refresh runs once per provider shown, not on each
        // recomposition.
        streaming.refreshProvider(key)
    }
    // These holders are remembered, so focus and scroll state survive recomposition; the grid
    // content and its cards share them.
    val focusMap = remember { mutableMapOf<Int, FocusRequester>() }
    val first = remember { FocusRequester() }
    val focusedIndex = remember { mutableIntStateOf(0) }
    val restoreFocus = remember { mutableStateOf(true) }
    val focusedKey = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val grid = rememberLazyGridState()
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Commas become " · ", so "A,B,C" shows as "A · B · C".
        Text(key.replace(",", " · "), style = MaterialTheme.typography.headlineMedium)
        LazyVerticalGrid(GridCells.Fixed(5), state = grid, horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Called directly inside the grid scope; the accent travels as its packed Long.
            LazyGridContent(items, focusMap, first, focusedIndex, scope, accent.value.toLong(), nav, restoreFocus, focusedKey, grid).invoke(this)
        }
    }
}
