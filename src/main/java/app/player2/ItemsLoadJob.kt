package app.player2

import app.home.InitialLoadJob
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Reloads after playback: a provider's shelf, or all home feeds for any other key (the server)
class ItemsLoadJob(
    private val viewModel: StreamingViewModel,
    private val provider: String,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val shelves = listOf(viewModel.firstShelfItems, viewModel.secondShelfItems, viewModel.thirdShelfItems,
            viewModel.fourthShelfItems, viewModel.fifthShelfItems)
        val index = InitialLoadJob.PROVIDERS.indexOf(provider)
        if (index < 0) {
            InitialLoadJob(viewModel, null, 3).invoke(scope)
            return
        }
        try {
            shelves[index].value = viewModel.api.getProviderItems(provider, 1, 20)
        } catch (e: Exception) {
            StreamingViewModel.logAuthError(viewModel, e)
        }
    }
}
