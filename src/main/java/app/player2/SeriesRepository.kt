package app.player2

import com.example.qualario2025.api.BackendApi
import com.example.qualario2025.api.SeriesItem
import data.AppDatabase
import kotlinx.coroutines.flow.MutableStateFlow

// The backend's series catalogue, kept for the series screens
class SeriesRepository(private val api: BackendApi, private val db: AppDatabase) {

    val series = MutableStateFlow<List<SeriesItem>>(emptyList())

    // Loads the catalogue unless it is loaded already; force reloads it
    suspend fun load(username: String?, force: Boolean) {
        if (series.value.isEmpty() || force) series.value = api.getSeriesCatalog()
    }

    companion object {
        @JvmStatic
        suspend fun load(repository: SeriesRepository, username: String?, force: Boolean) = repository.load(username, force)
    }
}
