/*
 * Stores the chosen item's id as the selected item, then opens its detail route. The item must be
 * a MovieItem, whose jellyfin_id is used, or a JellyfinItem, whose Id is used.
 */
package app.home

import androidx.navigation.NavHostController
import app.home2.MediaViewModel
import com.example.qualario2025.api.JellyfinItem
import com.example.qualario2025.api.MovieItem

// A chosen entry of the item list opens its detail page
class ItemSelectAction(private val list: List<*>, private val viewModel: MediaViewModel, private val navigator: NavHostController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val id = if (item is MovieItem) item.jellyfin_id else (item as JellyfinItem).Id
        viewModel.selectedItemId.value = id
        navigator.navigate("detail/$id")
    }
}
