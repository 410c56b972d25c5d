/*
 * Builds a list of backdrop URLs from the streaming model's featured items. An effect steps an
 * index through that list, and the image at the index is drawn cropped over a black box.
 */
package screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import coil.compose.AsyncImage
import kotlinx.coroutines.delay

// The screensaver: the featured titles' background images over the whole screen, one every 10 s
@Composable
fun Screensaver(home: HomeModels) {
    // Until the streaming model exists the list is empty, which leaves a black screen.
    val featured = home.streaming.value?.featuredItems?.collectAsState()?.value.orEmpty()
    // Items without a backdrop are skipped.
    val images = featured.mapNotNull { it.backdrop_url }
    val index = remember { mutableIntStateOf(0) }
    // The effect restarts whenever the image count changes; with one image or none the loop never
    // runs, so a single image stays put.
    LaunchedEffect(images.size) {
        while (images.size > 1) {
            delay(10_000L)
            // The index wraps around: with 3 images it goes 0, 1, 2, 0.
            index.intValue = (index.intValue + 1) % images.size
        }
    }
    Box(Modifier.fillMaxSize().background(Color.Black).semantics { contentDescription = "Bildschirmschoner" }) {
        // coerceAtLeast(1) prevents division by zero on an empty list. The modulo also keeps an
        // index left over from a longer earlier list within range.
        images.getOrNull(index.intValue % images.size.coerceAtLeast(1))?.let {
            AsyncImage(it, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
    }
}
