package app.player

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import com.example.jellyclient2025.api.RetrofitClient
import com.example.qualario2025.api.AvailabilityResponse
import com.example.qualario2025.api.BackendGenre
import com.example.qualario2025.api.JellyfinItemDetailFull
import com.example.qualario2025.api.UserData
import kotlinx.coroutines.launch
import qualario.apiwrap.JellyfinApiWrapper

// The favourite icon of the detail page: turns the item's favourite on Jellyfin on or off and shows the new state
class FavoriteToggleCallback(
    private val itemState: MutableState<Any?>,
    private val repository: JellyfinApiWrapper,
    private val context: Context,
    kind: Int
) : () -> Unit {
    override fun invoke() {
        val item = itemState.value as JellyfinItemDetailFull? ?: return
        val favorite = !item.IsFavorite
        (context as ComponentActivity).lifecycleScope.launch {
            if (repository.toggleFavorite(RetrofitClient.userId ?: "", item.Id ?: "", favorite)) {
                itemState.value = item.copy(UserData = (item.UserData ?: UserData()).copy(IsFavorite = favorite))
            }
        }
    }
}

// Two actions of the detail page under one name: the played icon (marks the item played or not
// on Jellyfin) and the HD/UHD switch (opens the page of the other version)
class DetailClickAction private constructor(private val action: () -> Unit) : () -> Unit by action {

    constructor(itemState: MutableState<Any?>, isPlayed: Boolean, repository: JellyfinApiWrapper, context: Context, playedState: MutableState<Any?>) : this({
        val item = itemState.value as JellyfinItemDetailFull?
        if (item != null) (context as ComponentActivity).lifecycleScope.launch {
            if (repository.reportItemSeen(RetrofitClient.userId ?: "", item.Id ?: "", !isPlayed)) {
                itemState.value = item.copy(UserData = (item.UserData ?: UserData()).copy(Played = !isPlayed))
                playedState.value = !isPlayed
            }
        }
    })

    constructor(targetId: String?, navController: NavHostController, isHdItem: Boolean, currentItemId: String, availability: AvailabilityResponse) : this({
        navController.navigate("detail/$targetId")
    })
}

// Keeps whether a button of the detail header has focus (the trailer button and the HD/UHD switch)
class FocusFlagCallback(private val focused: MutableState<Any?>, kind: Int) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        focused.value = state.isFocused
    }
}

// A genre as the detail header lists it
class GenreNameMapper(kind: Int) : (BackendGenre) -> CharSequence {
    override fun invoke(genre: BackendGenre): CharSequence = genre.name ?: ""
}
