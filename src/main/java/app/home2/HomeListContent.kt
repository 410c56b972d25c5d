/*
 * Fills the home screen's lazy list and tracks which card last had focus. invoke adds the header
 * as item 0, then each non-empty row as a title item, an optional tip item and a cards item. It
 * counts lazy indices as it goes, so a shelf card can store its title's index as a scroll target.
 * Focus changes call record, which writes the shelf and card index into the StreamingViewModel and
 * the scroll index into MediaViewModel, for FocusRestoreEffect and the list's scrolling to read
 * back.
 */
package app.home2

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.focus.ItemCards
import app.home.ScreenContentLambda
import app.player2.StreamingViewModel
import com.example.qualario2025.api.JellyfinItem
import com.example.qualario2025.api.MovieItem
import kotlinx.coroutines.CoroutineScope
import screen.TitleButton

// The home list: header with the screens, then featured, resume, latest, recommended and the five
// provider shelves; an empty row is left out with its title
class HomeListContent(
    private val focusedShelf: MutableState<Int>,
    private val loading: MutableState<Boolean>,
    private val lastFocus: FocusRequester,
    private val accentColor: Long,
    private val scope: CoroutineScope,
    private val media: MediaViewModel,
    private val storedUserName: String,
    private val serverUrl: String,
    private val userName: MutableState<String?>,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val streaming: StreamingViewModel,
    private val heroVisible: MutableState<Boolean>,
    private val focusedIndex: MutableState<Int>,
    private val headerFocus: FocusRequester,
    private val navController: NavHostController,
    private val featured: MutableState<List<MovieItem>>,
    private val featuredFocus: FocusRequester,
    private val featuredPositions: MutableMap<Any?, Any?>,
    private val resume: MutableState<List<JellyfinItem>>,
    private val resumeFocus: FocusRequester,
    private val resumePositions: MutableMap<Any?, Any?>,
    private val latest: MutableState<List<MovieItem>>,
    private val latestFocus: FocusRequester,
    private val latestPositions: MutableMap<Any?, Any?>,
    private val recommended: MutableState<List<MovieItem>>,
    private val recommendedFocus: FocusRequester,
    private val recommendedPositions: MutableMap<Any?, Any?>,
    private val firstShelfFocus: FocusRequester, private val firstShelfBackdrop: String?,
    private val secondShelfFocus: FocusRequester, private val secondShelfBackdrop: String?,
    private val thirdShelfFocus: FocusRequester, private val thirdShelfBackdrop: String?,
    private val fourthShelfFocus: FocusRequester, private val fourthShelfBackdrop: String?,
    private val fifthShelfFocus: FocusRequester, private val fifthShelfBackdrop: String?,
    private val firstPick: MovieItem?, private val secondPick: MovieItem?, private val thirdPick: MovieItem?,
    private val fourthPick: MovieItem?, private val fifthPick: MovieItem?,
    private val shelfPositions: MutableMap<Any?, Any?>
) : (LazyListScope) -> Unit {

    override fun invoke(list: LazyListScope) {
        // toULong keeps the bits, so accentColor is read as Color's packed value, not as an ARGB
        // int.
        val color = Color(accentColor.toULong())
        // The header is always lazy item 0, which is why the row indices below start at 1 or 2.
        list.item { Header() }
        // the first row is the cinema row of the featured titles
        if (featured.value.isNotEmpty()) {
            list.item {
                // Focus anywhere in the featured row records shelf -1 and card 0, and leaves the
                // scroll target unchanged.
                Box(Modifier.onFocusChanged { if (it.hasFocus) record(-1, 0, null) }) {
                    ScreenContentLambda(featuredFocus, navController, accentColor, featuredPositions, featured).invoke(this, currentComposer, 0)
                }
            }
        }
        // the lazy index of the next row's title
        var next = if (featured.value.isNotEmpty()) 2 else 1
        // Example: with featured present, next starts at 2. A resume row without a tip fills 2 and
        // 3, so latest starts at 4. An empty latest returns 4 unchanged for recommended.
        next = row(list, HomeScreenKt.lambda_1, resume.value, resumeFocus, resumePositions, null, color, -1, next)
        next = row(list, HomeScreenKt.lambda_2, latest.value, latestFocus, latestPositions, null, color, -1, next)
        next = row(list, HomeScreenKt.lambda_3, recommended.value, recommendedFocus, recommendedPositions, null, color, -1, next)
        // The four lists share one order, so entries at the same position belong together. That
        // position is what record stores as focusedShelf and what FocusRestoreEffect uses to pick
        // among its five requesters.
        val shelves = listOf(streaming.firstShelfItems, streaming.secondShelfItems, streaming.thirdShelfItems, streaming.fourthShelfItems, streaming.fifthShelfItems)
        val focuses = listOf(firstShelfFocus, secondShelfFocus, thirdShelfFocus, fourthShelfFocus, fifthShelfFocus)
        val picks = listOf(firstPick, secondPick, thirdPick, fourthPick, fifthPick)
        val titles = listOf(HomeScreenKt.lambda_4, HomeScreenKt.lambda_5, HomeScreenKt.lambda_6, HomeScreenKt.lambda_7, HomeScreenKt.lambda_8)
        // Only shelf 0 gets shelfPositions, the map FocusRestoreEffect reads card requesters from.
        shelves.forEachIndexed { shelf, items ->
            next = row(list, titles[shelf], items.value, focuses[shelf], if (shelf == 0) shelfPositions else null, picks[shelf], color, shelf, next)
        }
    }

    // A row with its title; an empty row is left out with its title. Its cards record the focus: the shelf
    // (-1 for the rows above the shelves), the card's index and, for a shelf, its title's index for the scroll.
    // Returns the next row's index.
    private fun row(
        list: LazyListScope, title: ComposableLambda, items: List<Any>, focus: FocusRequester,
        positions: MutableMap<Any?, Any?>?, pick: MovieItem?, color: Color, shelf: Int, at: Int
    ): Int {
        // An empty row emits nothing and passes its index on, so the next row takes that slot.
        if (items.isEmpty()) return at
        list.item { title.invoke(this, currentComposer, 0) }
        if (pick != null) list.item { Text("Tipp: " + pick.title, Modifier.padding(start = 24.dp), color = Color.LightGray) }
        list.item {
            // Example: with the first shelf's title at 9, focusing its card 4 records shelf 0,
            // index 4 and scroll index 9.
            CompositionLocalProvider(ItemCards.LocalCardFocus provides { index -> record(shelf, index, if (shelf >= 0) at else null) }) {
                // Without a passed map, remember keeps one per cards item. It lasts only while
                // that item stays composed in the lazy list.
                ItemCards.buildList(items, focus, navController, color, false, positions ?: remember { HashMap<Any?, Any?>() })
            }
        }
        // Example: a row with a tip starting at 7 uses 7, 8 and 9 and returns 10; without a tip it
        // returns 9.
        return at + if (pick != null) 3 else 2
    }

    // What FocusRestoreEffect puts the focus back on, and where the list scrolls to (MediaViewModel.scrollToIndex)
    private fun record(shelf: Int, index: Int, scrollTo: Int?) {
        // Every focus change in the list overwrites these, so the last focused row wins. A null
        // scrollTo keeps the previous scroll target.
        streaming.focusedShelf.value = shelf
        streaming.focusedIndex.value = index
        if (scrollTo != null) media.scrollToIndex.value = scrollTo
    }

    // Focus in the header records shelf -1, card 0 and scroll 0. With shelf -1, FocusRestoreEffect
    // finds no shelf requester and focuses the header's first button instead.
    @Composable
    private fun Header() = Column(Modifier.onFocusChanged { if (it.hasFocus) record(-1, 0, 0) }) {
        Row(Modifier.padding(24.dp)) {
            Text("Hallo, " + (userName.value ?: storedUserName), Modifier.padding(end = 24.dp), color = Color.White)
            val screens = listOf("Suche" to "search", "Filme" to "library/movies", "Serien" to "library/series", "Profil" to "profile", "Einstellungen" to "settings")
            // The first button takes headerFocus and the last takes lastFocus; the middle three
            // remember their own. The list is fixed, so the same buttons call remember on every
            // composition.
            screens.forEachIndexed { index, (label, route) ->
                val focus = when (index) { 0 -> headerFocus; screens.lastIndex -> lastFocus; else -> remember { FocusRequester() } }
                TitleButton(label, Color(accentColor.toULong()), Modifier.padding(end = 8.dp).focusRequester(focus)) { navController.navigate(route) }
            }
            if (loading.value) CircularProgressIndicator()
        }
        // the further lists and the five providers; back from a provider page its button has the focus again
        val providers = listOf("Netflix" to "Netflix", "Disney" to "Disney", "Amazon" to "Amazon,Prime,MGM", "Apple" to "Apple", "Sky" to "Sky,Wow")
        // One requester per provider, in the providers' order. They are remembered so that the
        // buttons and refreshProviders share the same objects.
        val providerFocus = remember { providers.map { FocusRequester() } }
        // Keyed on Unit, the effect runs each time the header item enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            // The requesters go in the order Amazon, Apple, Disney, Netflix, Sky, then headerFocus
            // twice. The states are new on each run, with focusRestorePending read at that moment.
            media.refreshProviders(emptyMap(), providerFocus[2], providerFocus[3], providerFocus[1], providerFocus[0], providerFocus[4], headerFocus,
                headerFocus, mutableStateOf(HomeScreenKt.focusRestorePending), mutableStateOf(emptyList<Any>()), mutableStateOf(emptyList<Any>()))
        }
        Row(Modifier.padding(start = 24.dp, bottom = 12.dp)) {
            // Indices run across lists and then providers. Indices 0 to 3 get a remembered
            // requester, and 4 to 8 map to providerFocus[index - 4]; for example, index 6 is
            // Amazon's providerFocus[2].
            val lists = listOf("Filme 4K" to "library/movies4k", "Serien 4K" to "library/series4k", "Neu" to "library/feed", "Alle Titel" to "library/list")
            (lists + providers.map { (label, key) -> label to "provider/$key" }).forEachIndexed { index, (label, route) ->
                val focus = providerFocus.getOrNull(index - lists.size) ?: remember { FocusRequester() }
                TitleButton(label, Color(accentColor.toULong()), Modifier.padding(end = 8.dp).focusRequester(focus)) { navController.navigate(route) }
            }
        }
    }
}
