/*
 * Gathers the server address, user name, password and stay-logged-in choice. The button stores the
 * trimmed address in RetrofitClient and then starts the login on the view model. The screen
 * follows three view-model states: a successful login calls onLoggedIn once, a login in progress
 * disables the button, and an error message appears below it. Focus starts on the server field,
 * and key handling on the fields lets the D-pad move between controls.
 */
package screen

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.player2.LoginViewModel
import com.example.jellyclient2025.MainActivity
import com.example.jellyclient2025.api.RetrofitClient
import data.AppDatabase

// Server address, user, password and 'angemeldet bleiben'; the button runs LoginViewModel.login
@Composable
fun LoginScreen(activity: MainActivity, accent: Color, onLoggedIn: () -> Unit) {
    // The factory runs only when no LoginViewModel exists yet for this owner, so its state
    // survives recomposition.
    val vm: LoginViewModel = viewModel { LoginViewModel(RetrofitClient.api(), AppDatabase(activity)) }
    // Prefilled with the current base URL, so an address used before shows again.
    var server by remember { mutableStateOf(RetrofitClient.baseUrl) }
    var user by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    // Starts checked.
    var stayLoggedIn by remember { mutableStateOf(true) }
    // A null login state counts as not logged in.
    val loggedIn = vm.isLoggedIn.value == true
    // Keyed on the boolean, so onLoggedIn runs once when it turns true rather than on every
    // recomposition.
    LaunchedEffect(loggedIn) { if (loggedIn) onLoggedIn() }
    val first = remember { FocusRequester() }
    // Runs once on entry; by then the requester is attached to the server field.
    LaunchedEffect(Unit) { first.requestFocus() }

    Column(
        Modifier.fillMaxSize().padding(48.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Anmelden", style = MaterialTheme.typography.headlineMedium)
        // D-pad up and down leave a text field, as on a TV remote
        val focusManager = LocalFocusManager.current
        // One modifier, with the width and key handling, is shared by the three fields and the
        // checkbox row.
        val field = Modifier.width(420.dp).onPreviewKeyEvent {
            when {
                // Key-up events pass through untouched, so a press moves focus only on its down
                // event.
                it.type != KeyEventType.KeyDown -> false
                // moveFocus reports whether focus moved; when it could not, false leaves the key
                // to the field.
                it.key == Key.DirectionDown -> focusManager.moveFocus(FocusDirection.Down)
                it.key == Key.DirectionUp -> focusManager.moveFocus(FocusDirection.Up)
                else -> false
            }
        }
        // Only the server field carries the requester, so the first focus lands there.
        OutlinedTextField(server, { server = it }, field.focusRequester(first), label = { Text("Serveradresse") }, singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri))
        OutlinedTextField(user, { user = it }, field, label = { Text("Benutzername") }, singleLine = true)
        // Input is masked and the password keyboard is requested.
        OutlinedTextField(password, { password = it }, field, label = { Text("Passwort") }, singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password))
        // focused controls stand out in the accent colour
        var rowFocused by remember { mutableStateOf(false) }
        // The whole row is one toggleable target, so selecting it anywhere with the D-pad flips
        // the choice.
        Row(
            field.onFocusChanged { rowFocused = it.isFocused }
                .background(if (rowFocused) accent.copy(alpha = 0.35f) else Color.Transparent)
                .toggleable(stayLoggedIn) { stayLoggedIn = it },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With onCheckedChange null, the checkbox only shows the value and the row handles the
            // click.
            Checkbox(stayLoggedIn, null)
            Text("Angemeldet bleiben")
        }
        val buttonInteraction = remember { MutableInteractionSource() }
        // Focus from the button's own interaction source switches it between white and the accent.
        val buttonFocused by buttonInteraction.collectIsFocusedAsState()
        // The address is trimmed and stored before login runs, so spaces typed around it are
        // dropped. The button is disabled only while isSigningIn is true; null counts as idle.
        Button(
            onClick = {
                RetrofitClient.baseUrl = server.trim()
                vm.login(user, password, stayLoggedIn)
            },
            enabled = vm.isSigningIn.value != true,
            colors = ButtonDefaults.buttonColors(containerColor = if (buttonFocused) Color.White else accent, contentColor = Color.Black),
            interactionSource = buttonInteraction
        ) { Text("Anmelden") }
        (vm.errorMessage.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    }
}
