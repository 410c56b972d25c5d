package app.focus

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.example.qualario2025.api.JellyfinItem
import com.example.qualario2025.api.MovieItem
import com.example.qualario2025.api.SeriesItem
import keys.KeySpec

// Rows and lists of item cards; the first card of a row takes the row's focus requester
object ItemCards {

    // Told the index of the card of a row that gets the focus (the home list records it for its focus restore)
    val LocalCardFocus = compositionLocalOf<((Int) -> Unit)?> { null }

    @JvmStatic
    @JvmName("renderRow")
    @Composable
    fun renderRow(
        items: List<*>,
        focus: FocusRequester,
        navController: NavHostController,
        color: Color,
        title: String,
        onSelect: (Any?) -> Unit
    ) {
        Column(Modifier.padding(vertical = 8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(start = 24.dp))
            LazyRow(contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 24.dp)) {
                itemsIndexed(items) { index, item ->
                    Card(
                        onClick = { onSelect(item) },
                        modifier = Modifier.padding(end = 12.dp).then(if (index == 0) Modifier.focusRequester(focus) else Modifier),
                        colors = CardDefaults.cardColors(containerColor = color)
                    ) {
                        Text(item.toString(), Modifier.padding(12.dp))
                    }
                }
            }
        }
    }

    // A bar filled to progress in color over trackColor, in the given shape; a click runs action
    @JvmStatic
    @JvmName("render")
    @Composable
    fun render(
        modifier: Modifier = Modifier,
        action: () -> Unit,
        color: Color,
        shape: Shape,
        trackColor: Color,
        progress: Float
    ) {
        Box(modifier.clip(shape).background(trackColor).clickable(onClick = action)) {
            Box(Modifier.fillMaxHeight().fillMaxWidth(progress).background(color))
        }
    }

    // A row of poster cards (RowItemsContent; flag chooses its variant 1); the focus map gets each
    // card's focus requester by index, the first card also takes focus
    @JvmStatic
    @JvmName("buildList")
    @Composable
    fun buildList(
        items: List<*>,
        focus: FocusRequester,
        navController: NavHostController,
        color: Color,
        flag: Boolean,
        focusMap: Map<*, *>
    ) {
        val scope = rememberCoroutineScope()
        val state = rememberLazyListState()
        val byKey = remember { HashMap<Any?, Any?>() }
        LazyRow(state = state, contentPadding = PaddingValues(horizontal = 24.dp)) {
            RowItemsContent(items, color.value.toLong(), navController, scope, focusMap, focus, byKey, state, if (flag) 1 else 0).invoke(this)
        }
    }

    // One card of a row or grid: the poster (a plain box where there is none) and the title. It
    // puts its focus requester into byIndex under its index (and into byKey under the item's id),
    // the first card also takes rowFocus; D-pad keys go to onKey first, and Enter opens the
    // item's detail page
    @JvmStatic
    @JvmName("posterCard")
    @Composable
    fun posterCard(
        item: Any?,
        index: Int,
        color: Color,
        rowFocus: FocusRequester?,
        byIndex: MutableMap<Any?, Any?>,
        byKey: MutableMap<Any?, Any?>?,
        onKey: ((KeyEvent) -> Boolean)?,
        onFocus: ((Any?) -> Unit)?,
        navController: NavHostController
    ) {
        val requester = remember { FocusRequester() }
        var focused by remember { mutableStateOf(false) }
        val cardFocus = LocalCardFocus.current
        val id = item?.let { KeySpec(0).invoke(it) }
        byIndex[index] = requester
        byKey?.put(id, requester)
        val title = when (item) {
            is MovieItem -> item.title
            is SeriesItem -> item.title ?: ""
            is JellyfinItem -> item.Name ?: ""
            else -> ""
        }
        var modifier = Modifier.width(120.dp).padding(6.dp).focusRequester(requester)
        if (index == 0 && rowFocus != null) modifier = modifier.focusRequester(rowFocus)
        if (onKey != null) modifier = modifier.onPreviewKeyEvent(onKey)
        Card(
            onClick = { navController.navigate("detail/$id") },
            modifier = modifier.onFocusChanged {
                focused = it.isFocused
                if (it.isFocused) {
                    onFocus?.invoke(item)
                    cardFocus?.invoke(index)
                }
            },
            colors = CardDefaults.cardColors(containerColor = color),
            border = if (focused) BorderStroke(3.dp, Color.White) else null
        ) {
            Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f).background(Color.DarkGray)) {
                if (item is MovieItem && item.poster_url != null) AsyncImage(item.poster_url, null, Modifier.fillMaxSize())
            }
            Text(title, maxLines = 1, modifier = Modifier.padding(6.dp))
        }
    }
}
