package app.player2

import android.content.Context
import app.player2.ProfileViewModel
import app.player2.SearchFlowProducer
import app.player2.SearchViewModel
import app.player2.UpdateUiState
import app.logging.LogHelper
import androidx.core.content.pm.PackageInfoCompat
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.example.qualario2025.api.BackendRetrofitClient
import com.example.qualario2025.api.MovieItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 16 searches the backend for the view model's query within the
 * given genres, kind 17 loads the profile's avatar, kind 18 asks the backend for a newer version.
 */
class BackendLookupTask(
    private val owner: Any,
    private val argument: Any?,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> {
                val vm = owner as SearchViewModel
                val genres = argument as Set<String>
                val found: List<MovieItem> = try {
                    BackendRetrofitClient.api.search(vm.query)
                } catch (e: Exception) {
                    emptyList()
                }
                vm.results.value = found
                val shown = SearchFlowProducer.ofGenres(found, genres)
                vm.movieResults.value = shown.filter { it.type != "series" }
                vm.seriesResults.value = shown.filter { it.type == "series" }
            }
            17 -> {
                val vm = owner as ProfileViewModel
                val context = argument as Context
                val url = vm.profileState.value.avatarUrl
                if (url.isEmpty()) return
                val result = context.imageLoader.execute(ImageRequest.Builder(context).data(url).build())
                (vm.avatarState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = (result as? SuccessResult)?.drawable
            }
            18 -> {
                val vm = owner as ProfileViewModel
                val context = argument as Context
                try {
                    val info = BackendRetrofitClient.api.getUpdate()
                    val installed = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
                    (vm.updateState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = UpdateUiState(info.versionCode > installed, info)
                } catch (e: Exception) {
                    LogHelper.log("Update-Prüfung fehlgeschlagen: ", e.message, "Update")
                }
            }
        }
    }
}
