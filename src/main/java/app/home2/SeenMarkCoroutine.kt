package app.home2

import android.util.Log

/**
 * Failures, including those from the reload, are only logged. Episodes reload only when the mark
 * succeeded and both ids are present.
 */
suspend fun markAsSeen(viewModel: MediaViewModel, serverId: String, itemId: String, userId: String?, sessionId: String?) {
    try {
        val success = viewModel.repository.markAsPlayed(serverId, itemId)
        if (success) {
            println("✅ Item als gesehen markiert: $itemId")
            // Episoden neu laden
            if (userId != null && sessionId != null) {
                viewModel.loadEpisodes(userId, sessionId)
            }
        }
    } catch (e: Exception) {
        Log.w("HomeViewModel", "❌ Fehler beim Markieren als gesehen: ${e.message}")
    }
}

suspend fun markAsUnseen(viewModel: MediaViewModel, serverId: String, itemId: String, userId: String, sessionId: String?) {
    try {
        val success = viewModel.repository.unmarkAsPlayed(serverId, itemId)
        if (success) {
            println("⚪ Markierung entfernt für: $itemId")
            // userId is non-null here, so only sessionId gates the reload.
            if (sessionId != null) viewModel.loadEpisodes(userId, sessionId)
        }
    } catch (e: Exception) {
        Log.w("HomeViewModel", "❌ Fehler beim Entfernen der Markierung: ${e.message}")
    }
}
