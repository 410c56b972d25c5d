/*
 * Chooses one title list from the shared models by the route's kind string, collects it and hands
 * it to ScreenContentLambda under a German heading. Any kind other than the five named ones falls
 * back to the full title list. The series4k kind also starts a fetch when the screen is entered.
 */
package screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.home.ScreenContentLambda
import app.home.ViewModelCoroutine
import com.example.jellyclient2025.api.RetrofitClient
import data.AppDatabase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// One list of titles: the Jellyfin libraries (movies, movies4k, series, series4k) and the
// backend's lists (feed = the newest, list = all titles)
@Composable
fun LibraryScreen(home: HomeModels, kind: String, db: AppDatabase, nav: NavHostController, accent: Color) {
    // The !! requires a published library model; AppScreens composes this screen only once home is
    // ready.
    val library = home.library.value!!
    // Serien 4K comes only with the four folders of ViewModelCoroutine kind 8
    if (kind == "series4k") {
        // The effect starts once per entry into the screen. The fetch is launched in the library
        // model's scope, so it keeps running after the screen is left. A missing user id is passed
        // as an empty string.
        LaunchedEffect(Unit) { library.viewModelScope.launch { ViewModelCoroutine(library, RetrofitClient.userId ?: "").invoke(this) } }
    }
    // For example, library/series4k gives the heading "Serien 4K" and the moreSeries flow, while
    // library/xyz gives "Alle Titel" and the full list.
    val (title, source) = when (kind) {
        "movies" -> "Filme" to library.items
        "movies4k" -> "Filme 4K" to home.movies.value!!.items
        "series" -> "Serien" to home.shows.value!!.items
        "series4k" -> "Serien 4K" to library.moreSeries
        "feed" -> "Neu" to home.feed.value!!.items
        else -> "Alle Titel" to home.itemList.value!!.items
    }
    // Every source is read as a StateFlow of a list, but the cast is unchecked, so a wrong element
    // type shows up only where the items are used.
    @Suppress("UNCHECKED_CAST")
    val items = (source as StateFlow<List<Any?>>).collectAsState()
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, style = MaterialTheme.typography.headlineMedium)
        // The accent is passed as its packed Long, and the Column scope is passed as the receiver.
        ScreenContentLambda(items.value, db, accent.value.toLong(), home.media.value!!, nav).invoke(this, currentComposer, 0)
    }
}
