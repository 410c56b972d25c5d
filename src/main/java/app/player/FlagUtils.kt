/*
 * Collects Compose helpers shared by the screens: a flag setter, a loading cell for paged grids, a
 * vertical list of item cards with a refresh button, and a full-screen featured carousel. The
 * carousel keeps its current slide in a remembered int state that both the auto-advance effect and
 * the D-pad keys change. It reads that state modulo the item count, which keeps any stored value
 * inside the list. Enter hands the shown index to onOpen and Down calls onClose, so the caller
 * decides what opening and closing do.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.home.CarouselAutoAdvance
import coil.compose.AsyncImage
import com.example.qualario2025.api.JellyfinItem
import com.example.qualario2025.api.MovieItem
import data.AppDatabase
import focus.HeroItem
import screen.TitleButton

// The hero carousel, the plain item list, and the small helpers the screens share
object FlagUtils {

    /**
     * The state is typed Any?, so whoever reads this flag must cast the value back to Boolean.
     */
    @JvmStatic
    fun setFlag(flag: MutableState<Any?>, value: Boolean) {
        flag.value = value
    }

    // the last cell of a paged grid while the next page loads
    @JvmField
    val loadingItem: @Composable LazyGridItemScope.() -> Unit = {
        Box(Modifier.padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    @JvmStatic
    @JvmName("showItemList")
    @Composable
    fun showItemList(
        list: List<*>,
        db: AppDatabase,
        color: Color,
        onRefresh: () -> Unit,
        onSelect: (Any?) -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(modifier) {
            // weight with fill = false lets the list take only the height its items need, up to
            // the space left, so the refresh button below stays on screen even when the list is
            // long.
            LazyColumn(Modifier.weight(1f, fill = false)) {
                items(list) { item ->
                    Card(
                        onClick = { onSelect(item) },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 4.dp),
                        colors = CardDefaults.cardColors(containerColor = color)
                    ) {
                        // The title falls back from a MovieItem's title to a JellyfinItem's Name
                        // and then to toString, so an item of any other type still shows some
                        // text.
                        Text((item as? MovieItem)?.title ?: (item as? JellyfinItem)?.Name ?: item.toString(), Modifier.padding(12.dp))
                    }
                }
            }
            TitleButton("Aktualisieren", color, Modifier.padding(24.dp), onRefresh)
        }
    }

    // Featured items over the whole screen: advances by itself, Enter opens, Down closes
    @JvmStatic
    @Composable
    fun FeaturedCarousel(
        items: List<HeroItem>,
        prefs: AppDatabase,
        accentColor: Long,
        onClose: () -> Unit,
        onOpen: (Int) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The index survives a change of items because nothing resets it; the modulo below maps
        // the old index onto the new list.
        val index = remember { mutableIntStateOf(0) }
        val autoAdvance = remember { mutableStateOf(true) }
        val focus = remember { FocusRequester() }
        // Keyed on items and accentColor, so a change to either one cancels the running
        // auto-advance and starts a new one.
        LaunchedEffect(items, accentColor) { CarouselAutoAdvance(false, items, autoAdvance, index, 0).invoke() }
        // Requests focus once, on first composition, so that key events reach the Box's
        // onKeyEvent.
        LaunchedEffect(Unit) { focus.requestFocus() }
        // items must hold at least one entry, because this line takes the modulo of items.size.
        val current = index.intValue % items.size
        val item = items[current]
        Box(
            modifier.fillMaxSize().background(Color.Black).focusRequester(focus).onKeyEvent {
                // Only KeyDown is handled; the matching KeyUp returns false, so one press never
                // acts twice.
                if (it.type != KeyEventType.KeyDown) return@onKeyEvent false
                when (it.key) {
                    Key.Enter, Key.DirectionCenter -> onOpen(current)
                    Key.DirectionDown -> onClose()
                    Key.DirectionRight -> index.intValue = (current + 1) % items.size
                    // Adding size before subtracting keeps the result non-negative: with 5 items
                    // at index 0, (0 + 5 - 1) % 5 = 4 wraps to the last slide, and Right from 4
                    // gives (4 + 1) % 5 = 0.
                    Key.DirectionLeft -> index.intValue = (current + items.size - 1) % items.size
                    else -> return@onKeyEvent false
                }
                // Returning true consumes the key, so it does not also move the focus away from
                // the carousel.
                true
            }.focusable()
        ) {
            AsyncImage(item.imageUrl, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            Column(Modifier.align(Alignment.BottomStart).padding(48.dp)) {
                Text(item.title, color = Color.White, style = MaterialTheme.typography.headlineLarge)
                // Empty parts are dropped, so a year of 2021 with no genres shows just "2021" with
                // no stray separator.
                Text(listOf(item.year, item.genres).filter { it.isNotEmpty() }.joinToString(" · "), color = Color.White)
                if (item.imdbRating.isNotEmpty()) Text("IMDb " + item.imdbRating, color = Color.White)
                Text(item.overview, color = Color.LightGray, maxLines = 3)
            }
        }
    }
}
