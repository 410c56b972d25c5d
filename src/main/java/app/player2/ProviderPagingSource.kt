package app.player2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.example.qualario2025.api.MovieItem

// The titles of one provider key ("Amazon,Prime,MGM" ...), page by page from the backend
class ProviderPagingSource(
    private val viewModel: StreamingViewModel,
    private val providers: String
) : PagingSource<Int, MovieItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MovieItem> = try {
        val page = params.key ?: 1
        val items = viewModel.api.getProviderItems(providers, page, params.loadSize)
        LoadResult.Page(items, if (page == 1) null else page - 1, if (items.size < params.loadSize) null else page + 1)
    } catch (e: Exception) {
        StreamingViewModel.logAuthError(viewModel, e)
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, MovieItem>): Int? = null
}
