package app.player

import app.player2.LoginViewModel
import com.example.jellyclient2025.api.RetrofitClient
import com.example.qualario2025.api.LoginRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Logs in at the Jellyfin address in RetrofitClient.baseUrl and stores the session; the screen
 * follows isSigningIn, errorMessage and isLoggedIn.
 */
class LoginJob(
    private val username: String,
    private val password: String,
    private val viewModel: LoginViewModel,
    private val rememberLogin: Boolean,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val signingIn = viewModel.isSigningIn as androidx.compose.runtime.MutableState<Any?>
        val error = viewModel.errorMessage as androidx.compose.runtime.MutableState<Any?>
        signingIn.value = true
        error.value = null
        try {
            val response = viewModel.api.authenticateByName(LoginRequest(username.trim(), password))
            val body = response.body()
            if (response.isSuccessful && body != null) {
                RetrofitClient.token = body.AccessToken
                RetrofitClient.userId = body.User.Id
                viewModel.prefs.saveSession(body.AccessToken, body.User.Id, body.User.Name, body.ServerId, RetrofitClient.baseUrl, rememberLogin)
                (viewModel.isLoggedIn as androidx.compose.runtime.MutableState<Any?>).value = true
            } else {
                error.value = if (response.code() == 401) "Benutzername oder Passwort falsch." else "Anmeldung fehlgeschlagen (${response.code()})."
            }
        } catch (e: Exception) {
            error.value = "Server nicht erreichbar: ${e.message}"
        } finally {
            signingIn.value = false
        }
    }
}
