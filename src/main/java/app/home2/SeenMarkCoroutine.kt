/*
 * Marks an item as played or unplayed through the repository and reloads its season's episodes on
 * success. Any error is logged, never thrown.
 */
package app.home2

import android.util.Log

suspend fun markAsSeen(viewModel: MediaViewModel, userId: String, itemId: String, seriesId: String?, seasonId: String?) {
    try {
        // A false result is neither logged nor retried; episodes reload only on true.
        val success = viewModel.repository.markAsPlayed(userId, itemId)
        if (success) {
            println("✅ Item als gesehen markiert: $itemId")
            // Episoden neu laden
            if (seriesId != null && seasonId != null) {
                viewModel.loadEpisodes(seriesId, seasonId)
            }
        }
    } catch (e: Exception) {
        Log.w("HomeViewModel", "❌ Fehler beim Markieren als gesehen: ${e.message}")
    }
}

suspend fun markAsUnseen(viewModel: MediaViewModel, userId: String, itemId: String, seriesId: String, seasonId: String?) {
    try {
        val success = viewModel.repository.unmarkAsPlayed(userId, itemId)
        if (success) {
            println("⚪ Markierung entfernt für: $itemId")
            // seriesId is non-null here, so only seasonId gates the reload.
            if (seasonId != null) viewModel.loadEpisodes(seriesId, seasonId)
        }
    } catch (e: Exception) {
        // The warning is the only trace of an error, so callers cannot tell failure from success.
        Log.w("HomeViewModel", "❌ Fehler beim Entfernen der Markierung: ${e.message}")
    }
}
