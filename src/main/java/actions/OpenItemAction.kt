/*
 * Stores the featured item's id as the selected item in the media view model, then opens its
 * detail route.
 */
package actions

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.home2.MediaViewModel
import com.example.qualario2025.api.MovieItem

// Opens the detail page of the featured item at the given index
class OpenItemAction(
    private val featured: State<List<MovieItem>>,
    private val media: MediaViewModel,
    private val navController: NavHostController,
    private val kind: Int
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // If the index is out of range, getOrNull gives null and nothing happens.
        val item = featured.value.getOrNull(index) ?: return
        media.selectedItemId.value = item.jellyfin_id
        navController.navigate("detail/" + item.jellyfin_id)
    }
}
