package app.player2

import com.example.jellyclient2025.api.RetrofitClient
import com.example.qualario2025.api.ItemsResponse

// The items of one library folder of the Jellyfin server
class LibraryService {
    suspend fun getItems(userId: String, parentId: String, type: String): ItemsResponse? =
        RetrofitClient.api().getItemsByParent(userId, parentId, type).body()
}
