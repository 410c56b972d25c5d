/*
 * Filters each list that the view model's results emit down to the chosen genres and emits it to
 * the collector, once per emission, for the genre set passed in.
 */
package app.player2

import com.example.qualario2025.api.MovieItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// For each chosen genre set: the search results of those genres ("Alles" keeps all)
class SearchFlowProducer(
    continuation: Continuation<*>?,
    private val viewModel: SearchViewModel,
    private val kind: Int
) : suspend (FlowCollector<List<MovieItem>>, Set<String>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<List<MovieItem>>, genres: Set<String>) {
        viewModel.results.collect { results -> collector.emit(ofGenres(results as List<MovieItem>, genres)) }
    }

    companion object {
        /**
         * Items with null genres pass only when the set contains "Alles"; an empty set passes
         * nothing.
         */
        fun ofGenres(items: List<MovieItem>, genres: Set<String>): List<MovieItem> =
            if ("Alles" in genres) items else items.filter { item -> item.genres.orEmpty().any { it.name in genres } }
    }
}
