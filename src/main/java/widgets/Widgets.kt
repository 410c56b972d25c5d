/*
 * Holds shared Compose pieces: a poster row for titles, a button styled as a switch, and the
 * up-next card's content. The JvmName lets Java code such as ProgressCardContent call them as
 * static methods of Widgets. mediaRow takes its scroll state from ScrollStates so the position
 * outlives the composition. It writes each card's focus requester into the caller's focusMap and
 * gives that map, the list state and a scope to a RowKeyNavigator for every card.
 */
@file:JvmName("Widgets")

package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.home2.RowKeyNavigator
import coil.compose.AsyncImage
import com.example.qualario2025.api.MovieItem
import scroll.ScrollStates

// A row of posters: it keeps its place under key, its first card takes the row's focus, the cards'
// requesters go into focusMap by index (for the wrap at the row's ends), Enter opens the title's page
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("mediaRow")
fun mediaRow(items: List<*>, key: String, focus: FocusRequester, navigator: NavHostController, color: Color, label: (Any?) -> Any?, focusMap: MutableMap<Any?, Any?>) {
    // remember keeps one LazyListState across recompositions. ScrollStates returns the same state
    // for the same key, so a row built again after navigation starts at its old position.
    val listState = remember { ScrollStates.forKey(key) }
    val scope = rememberCoroutineScope()
    LazyRow(state = listState, contentPadding = PaddingValues(horizontal = 48.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        itemsIndexed(items) { index, item ->
            val own = remember { FocusRequester() }
            // Card 0 uses the caller's requester so the row can be focused from outside. Every
            // other card uses its own requester, remembered per item slot.
            val requester = if (index == 0) focus else own
            // The map is keyed by index and rewritten on each composition. Entries for indexes
            // past a shorter list are not removed.
            focusMap[index] = requester
            var focused by remember { mutableStateOf(false) }
            // Each item must be a MovieItem; any other type throws ClassCastException here.
            val movie = item as MovieItem
            // Clicking opens "detail/" followed by the item's jellyfin_id. The card takes the row
            // colour while focused and dark grey otherwise. Every key is first offered to a
            // RowKeyNavigator built for this index.
            Card(
                onClick = { navigator.navigate("detail/" + movie.jellyfin_id) },
                modifier = Modifier.width(160.dp).focusRequester(requester).onFocusChanged { focused = it.isFocused }
                    .onPreviewKeyEvent(RowKeyNavigator(index, items, scope, listState, focusMap) as (KeyEvent) -> Boolean),
                colors = CardDefaults.cardColors(containerColor = if (focused) color else Color.DarkGray)
            ) {
                AsyncImage(movie.poster_url, null, Modifier.fillMaxWidth().height(220.dp).background(Color.Gray), contentScale = ContentScale.Crop)
                // label picks the card text, and its result goes through toString, so a null label
                // shows as "null".
                Text(label(item).toString(), Modifier.padding(8.dp), color = Color.White, maxLines = 1)
            }
        }
    }
}

// A switch shown as a button with its status text in the status colour
@Composable
@JvmName("toggleButton")
fun toggleButton(text: String, enabled: Boolean, color: Color, modifier: Modifier = Modifier, height: Dp, weight: FontWeight, fontSize: TextUnit, onClick: () -> Unit) {
    // When enabled, the button shows the colour at 20% alpha behind the text; when disabled, it is
    // dark grey. The text keeps the full colour either way.
    Button(onClick, modifier.height(height), colors = ButtonDefaults.buttonColors(containerColor = if (enabled) color.copy(alpha = 0.2f) else Color.DarkGray)) {
        Text(text, color = color, fontSize = fontSize, fontWeight = weight)
    }
}

// The up-next card's content (ProgressCardContent): a label, the next title and the countdown
@Composable
@JvmName("progressCard")
fun progressCard(progress: State<Float>, color: Color, title: String, focused: State<Boolean>) {
    Column(Modifier.padding(16.dp)) {
        // The label takes the accent colour only while the card is focused.
        Text("Nächste Folge", color = if (focused.value) color else Color.LightGray, fontSize = 13.sp)
        Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        // fillMaxWidth uses the progress as a fraction of the width, so 0.25 fills a quarter.
        // Compose requires the value to lie between 0 and 1.
        Box(Modifier.padding(top = 8.dp).fillMaxWidth(progress.value).height(4.dp).background(color))
    }
}
