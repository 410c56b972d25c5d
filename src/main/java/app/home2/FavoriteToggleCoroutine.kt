/*
 * Sends a favorite toggle to the backend and hands the result to a callback, either a locally
 * updated copy of the item or the unchanged one. A second function bumps a version, writes new
 * data through a file write scope, and can also record that data with its version.
 */
package app.home2

import com.example.qualario2025.api.BackendRetrofitClient
import com.example.qualario2025.api.FavoriteToggleRequest
import com.example.qualario2025.api.JellyfinItemDetailFull
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import datastore.Data
import datastore.FileWriteScope
import datastore.WriteBlock
import datastore.DataStoreImpl

/**
 * Every path but cancellation ends in onResult. On failure, originalItem comes back unchanged with an error
 * message.
 */
suspend fun toggleFavoriteItem(
    itemId: String,
    userId: String,
    isFavorite: Boolean,
    viewModel: MediaViewModel,
    onResult: (JellyfinItemDetailFull, String) -> Unit,
    originalItem: JellyfinItemDetailFull
) {
    try {
        val request = FavoriteToggleRequest(
            itemId = itemId,
            serverId = userId,
            isFavorite = isFavorite
        )
        val response = BackendRetrofitClient.api.toggleFavoriteProxy(request)
        // Both isSuccessful and a successful body are required. A null body counts as failure.
        if (response.isSuccessful && response.body()?.success == true) {
            // Favorites are refreshed before onResult runs, so the callback comes after that
            // refresh returns.
            viewModel.refreshFavorites()
            // Lokales UI-Update
            val newUserData = originalItem.UserData?.copy(IsFavorite = isFavorite)
                ?: com.example.qualario2025.api.UserData(IsFavorite = isFavorite)
            // Only IsFavorite changes; an item without UserData gets a fresh UserData that carries
            // just the flag.
            val updatedItem = originalItem.copy(UserData = newUserData)

            onResult(
                updatedItem,
                if (isFavorite) "Zu Favoriten hinzugefügt" else "Aus Favoriten entfernt"
            )

        } else {
            onResult(originalItem, "Fehler beim Speichern")
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown, so the coroutine still stops and onResult is skipped for it.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        onResult(originalItem, "Verbindungsfehler")
    }
}

// Schreibt neue Daten mit hochgezählter Version und aktualisiert auf Wunsch den Cache
suspend fun writeVersionedData(version: Ref.IntRef, store: DataStoreImpl, newData: Any?, updateCache: Boolean, scope: FileWriteScope) {
    // The version is taken before the closed check, so it advances even when that check then
    // throws IllegalStateException.
    version.element = (store.g().b.j as AtomicInteger).incrementAndGet()
    if (scope.b.get()) {
        throw IllegalStateException("This scope has already been closed.")
    }
    withContext(scope.a, WriteBlock(scope, newData, null))
    if (updateCache) {
        // A null newData hashes to 0; the stored Data carries the same version left in the ref.
        store.o.F(Data(newData?.hashCode() ?: 0, version.element, newData))
    }
}
