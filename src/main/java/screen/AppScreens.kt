/*
 * Hosts the app's navigation graph and overlays the screensaver on it. Nothing is composed until a
 * start route is set; after that, the controller is stored on the activity so code outside this
 * composable can navigate. The home route starts the one-time load of the shared models in
 * activity.home. The search, profile and provider routes render nothing while their model is null.
 */
package screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.home.ViewModelCoroutine
import app.home2.HomeScreenKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.player.SeriesDetailScreen
import com.example.jellyclient2025.MainActivity
import data.AppDatabase

// The app's screens; the start route is chosen by MainActivity from the stored session
@Composable
fun AppScreens(
    activity: MainActivity,
    screensaverDelay: IntState,
    startRoute: MutableState<String?>,
    screensaverActive: MutableState<Boolean>,
    lastInput: MutableState<Long>,
    color: Long
) {
    // Until a start route exists, nothing is composed, not even the screensaver; a later non-null
    // value recomposes and builds the graph.
    val start = startRoute.value ?: return
    val accent = Color(color.toULong())
    val nav = rememberNavController()
    // This runs on every recomposition, but rememberNavController keeps one controller, so the
    // same instance is stored again.
    activity.navController = nav
    NavHost(nav, startDestination = start) {
        composable("login") {
            LoginScreen(activity, accent) {
                // An inclusive popUpTo removes login from the back stack, so Back from home does
                // not return to the form.
                nav.navigate("home") { popUpTo("login") { inclusive = true } }
            }
        }
        composable("home") {
            val home = activity.home
            // The load runs only while the models are not ready, so a return to home does not
            // reload them.
            LaunchedEffect(Unit) { if (!home.ready.value) home.load(this, AppDatabase(activity), activity) }
            if (home.loading.value) Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            else {
                // The !! assumes the load has published the streaming model by the time loading
                // turns false.
                val streaming = home.streaming.value!!
                // a home that stays empty for 20 s tells so and stops waiting
                val waiting = streaming.isLoading.collectAsState() as MutableState<Boolean>
                // The effect restarts on each change of the loading flag; the coroutine gets a
                // callback that clears isLoading.
                LaunchedEffect(waiting.value) { ViewModelCoroutine(activity, { streaming.isLoading.value = false }, waiting, null, 14).invoke(this) }
                HomeScreenKt.HomeScreen(home.media.value, streaming, nav, AppDatabase(activity), color, currentComposer, 0)
            }
        }
        // the detail page of a movie or series; the home rows open it with the item's Jellyfin id
        composable("detail/{itemId}") { entry ->
            SeriesDetailScreen(entry.arguments?.getString("itemId") ?: "", activity.home.media.value!!, activity.home.streaming.value!!, nav, color)
        }
        composable("search") { activity.home.search.value?.let { SearchScreen(it, nav, accent) } }
        composable("profile") { activity.home.profile.value?.let { ProfileScreen(it, accent) } }
        composable("settings") { SettingsScreen(remember { AppDatabase(activity) }, accent) }
        // The library screen reads the models with !!, so it is composed only once home is ready.
        composable("library/{kind}") { if (activity.home.ready.value) LibraryScreen(activity.home, it.arguments?.getString("kind") ?: "", remember { AppDatabase(activity) }, nav, accent) }
        composable("provider/{key}") { entry -> activity.home.streaming.value?.let { ProviderScreen(it, entry.arguments?.getString("key") ?: "", nav, accent) } }
    }
    // Drawn after the NavHost, so it covers whichever screen is current while the flag is set.
    if (screensaverActive.value) Screensaver(activity.home)
}
