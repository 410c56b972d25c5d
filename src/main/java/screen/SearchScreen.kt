/*
 * Keeps the query and the chosen actor in local state and restarts a view-model coroutine on each
 * query change. The filtered results, the genre list and the selected genres come back as flows.
 * Results are split into movie and series rows by type, and each title opens the detail route. The
 * actor row is derived from the cast of the shown results, and a genre chip click emits a new
 * selection to the model through CollectorAdapter.
 */
package screen

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.home.ScreenContentLambda
import app.home.ViewModelCoroutine
import app.home2.CollectorAdapter
import app.player2.SearchViewModel
import com.example.qualario2025.api.MovieItem
import kotlinx.coroutines.launch

// Search by title: typing searches after a pause from three letters on, genre chips narrow the
// results, the actors of the results stand in a row below
@Composable
fun SearchScreen(vm: SearchViewModel, nav: NavHostController, accent: Color) {
    // Starts from the model's stored query, so returning to the screen shows the last search.
    val query = remember { mutableStateOf(vm.query) }
    val actor = remember { mutableStateOf("") }
    // Keyed on the text, so each edit cancels the running coroutine and starts a new one.
    LaunchedEffect(query.value) { ViewModelCoroutine(vm, query, actor, 12).invoke(this) }
    // Holds an empty list until the filtered flow first emits.
    @Suppress("UNCHECKED_CAST")
    val shown by (vm.filteredItems as kotlinx.coroutines.flow.Flow<List<MovieItem>>).collectAsState(emptyList())
    val genres by vm.genres.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val selected by (vm.selectedGenresState as kotlinx.coroutines.flow.StateFlow<Set<String>>).collectAsState()
    // Recomputed only when the shown results change. Actors are de-duplicated by name, keeping the
    // first, so an actor in two results appears once.
    val actors = remember { derivedStateOf { shown.flatMap { it.castCrew?.cast.orEmpty() }.distinctBy { it.Name } } }
    val scope = rememberCoroutineScope()
    val first = remember { FocusRequester() }
    // The first focus goes to the search field.
    LaunchedEffect(Unit) { first.requestFocus() }
    val focusManager = LocalFocusManager.current

    // the results scroll, so the actors' row below them gets its room on the screen
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(32.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(query.value, { query.value = it },
            Modifier.width(420.dp).focusRequester(first).onPreviewKeyEvent {
                // Only D-pad down is taken from the field, and only when focus can actually move
                // down; up and every other key stay with the field.
                it.type == KeyEventType.KeyDown && it.key == Key.DirectionDown && focusManager.moveFocus(FocusDirection.Down)
            },
            label = { Text("Suche") }, singleLine = true)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // "Alles" is placed first as the clear-all chip; it shows as selected only if the set
            // contains it.
            items(listOf("Alles") + genres) { genre ->
                FilterChip(genre in selected, {
                    // With {Drama} selected, tapping Alles gives {}, Drama gives {}, and Komödie
                    // gives {Drama, Komödie}.
                    val chosen = when {
                        genre == "Alles" -> emptySet()
                        genre in selected -> selected - genre
                        else -> selected - "Alles" + genre
                    }
                    // The set is emitted in a coroutine; the chips change only once
                    // selectedGenresState emits the new set.
                    scope.launch { CollectorAdapter(1, vm).emit(chosen) }
                }, { Text(genre) })
            }
        }
        // Anything not typed "series", including a null type, counts as a movie.
        ResultRow("Filme", shown.filter { it.type != "series" }, nav, accent)
        ResultRow("Serien", shown.filter { it.type == "series" }, nav, accent)
        // The heading and the actor row appear only when the shown results have cast.
        if (actors.value.isNotEmpty()) {
            Text("Schauspieler", style = MaterialTheme.typography.titleMedium)
            // The actor row receives the query, actor and derived actor states; null is passed as
            // its first argument.
            ScreenContentLambda(accent.value.toLong(), query, actor, actors, nav).invoke(null, currentComposer, 0)
        }
    }
}

/**
 * For an empty list nothing is drawn, not even the heading; otherwise a row of title buttons opens
 * detail/ followed by the item's id.
 */
@Composable
private fun ResultRow(title: String, items: List<MovieItem>, nav: NavHostController, accent: Color) {
    if (items.isEmpty()) return
    Text(title, style = MaterialTheme.typography.titleMedium)
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Keys must be unique within a LazyRow, so each jellyfin_id may appear only once in a row.
        items(items, key = { it.jellyfin_id }) { item ->
            TitleButton(item.title, accent) { nav.navigate("detail/" + item.jellyfin_id) }
        }
    }
}

// A focusable button with a title; the focused one stands out in white
@Composable
internal fun TitleButton(title: String, accent: Color, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Each button has its own interaction source, so only the focused button turns white; the
    // others show the accent, all with black text.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // The modifier is passed through unchanged, so callers can add focus or size modifiers.
    Button(onClick, modifier, colors = ButtonDefaults.buttonColors(containerColor = if (focused) Color.White else accent, contentColor = Color.Black),
        interactionSource = interaction) { Text(title) }
}
