package app.home

import android.content.Context
import cache.CacheDatabaseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import app.home2.MediaViewModel
import app.player2.StreamingViewModel

// Collects backdrop image URLs for the home screen and loads them all in parallel.
// When isContinueWatching is false: up to 6 poster-first URLs and up to 6 backdrop-first URLs
// from the media view model, skipping blank ones.
// When isContinueWatching is true: up to 4 backdrop-first URLs from the streaming view model.
internal suspend fun CoroutineScope.preloadBackdrops(context: Context, isContinueWatching: Boolean, streaming: StreamingViewModel, media: MediaViewModel) {
    // One open database is shared by every parallel load and closed when they are done.
    val db = CacheDatabaseHelper(context).open()
    try {
        val urls = ArrayList<String>()

        if (!isContinueWatching) {
            // Suspends until the flow emits a non-empty list, and waits indefinitely if it never does.
            media.featuredItems.filter { it.isNotEmpty() }.first().take(6).forEach { item ->
                val url = item.poster_url ?: item.backdrop_url
                if (url != null && !url.isBlank()) urls.add(url)
            }
            media.latestItems.filter { it.isNotEmpty() }.first().take(6).forEach { item ->
                val url = item.backdrop_url ?: item.poster_url
                if (url != null && !url.isBlank()) urls.add(url)
            }
        } else {
            streaming.homeItems.filter { it.isNotEmpty() }.first().take(4).forEach { item ->
                val url = item.backdrop_url ?: item.poster_url ?: ""
                urls.add(url)
            }
        }

        // Nothing to load, so no loads are started.
        if (urls.isEmpty()) return

        // A failing load makes `awaitAll` throw.
        urls.map { url -> async { loadBackdrop(context, url, db) } }.awaitAll()
    } finally {
        db.close()
    }
}
