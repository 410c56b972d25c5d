/*
 * Shows the profile model's state: the avatar, the user name, subscription details when account
 * info is present, an update offer and a status message. The avatar is fetched again whenever the
 * avatar URL in the UI state changes. The update offer stays until "Später" hides it for this
 * composition or "Installieren" hands the dialog flag, update state and model to DeferredAction.
 */
package screen

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import app.home2.DeferredAction
import app.player2.ProfileViewModel
import app.player2.UpdateUiState
import kotlinx.coroutines.flow.StateFlow

// Name, avatar and the subscription of the logged-in user, and the offer of a newer version
@Composable
fun ProfileScreen(vm: ProfileViewModel, accent: Color) {
    val context = LocalContext.current
    val state by vm.uiState.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val avatar by (vm.avatar as StateFlow<Drawable?>).collectAsState()
    @Suppress("UNCHECKED_CAST")
    val update = (vm.updateState as StateFlow<UpdateUiState>).collectAsState()
    val message by vm.statusMessage.collectAsState()
    // Starts visible and is remembered, so dismissal survives recomposition but not leaving the
    // screen.
    val dialogVisible = remember { mutableStateOf(true) }
    // Keyed on the URL, so the avatar is fetched on entry and again only when the URL changes.
    LaunchedEffect(state.avatarUrl) { vm.refreshAvatar(context) }

    Column(Modifier.fillMaxSize().padding(48.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // While an avatar is set, the Drawable is turned into a bitmap on each recomposition;
        // while it is null, nothing is drawn.
        avatar?.let { Image(it.toBitmap().asImageBitmap(), "Profilbild", Modifier.size(96.dp)) }
        Text(state.username, style = MaterialTheme.typography.headlineMedium)
        state.accountInfo?.let { account ->
            Text(if (account.abonnement.active) "Abo aktiv" else "Abo abgelaufen")
            // For example, 12 days left of 30 reads "Noch 12 Tage (von 30)".
            Text("Noch ${account.abonnement.days_left} Tage (von ${account.abonnement.days_total})")
            Text("Guthaben: ${account.credits}")
        }
        val info = update.value.info
        // All three must hold: an update is flagged, its info is present and the offer has not
        // been dismissed.
        if (update.value.hasUpdate && info != null && dialogVisible.value) {
            Text("Update verfügbar: Version ${info.versionName}", style = MaterialTheme.typography.titleMedium)
            Text(info.changelog)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TitleButton("Installieren", accent) { DeferredAction(dialogVisible, update, vm, context).invoke() }
                TitleButton("Später", accent) { dialogVisible.value = false }
            }
        }
        // Shown only while a status message is set.
        message?.let { Text(it) }
    }
}
