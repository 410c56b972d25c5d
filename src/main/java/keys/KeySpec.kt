/*
 * Maps a movie, series or plain library item to its id for use as a list key; a null id on a
 * series or plain item throws, as does any other type.
 */
package keys

import com.example.qualario2025.api.JellyfinItem
import com.example.qualario2025.api.MovieItem
import com.example.qualario2025.api.SeriesItem

// An item's lazy-list key: its Jellyfin id
class KeySpec(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (item) {
        is MovieItem -> item.jellyfin_id
        is SeriesItem -> item.jellyfin_id!!
        else -> (item as JellyfinItem).Id!!
    }
}
