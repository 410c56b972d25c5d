package text

import com.example.qualario2025.api.MovieItem

// The text a row's card shows for its item: the title
class DefaultItemLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as MovieItem).title
}
