/*
 * Wraps the app's preferences DataStore: each setting is a flow mapped from its data, with
 * defaults where a key is missing, plus blocking getters and suspend setters that each run one
 * edit. applyToClients copies the stored addresses, token and user into the two API clients, so
 * calls made through them afterwards use the stored server and session. saveSession writes a
 * session in two separate edits.
 */
package data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.home2.PlayerLaunchTask
import androidx.datastore.preferences.core.stringPreferencesKey
import com.example.jellyclient2025.api.RetrofitClient
import com.example.qualario2025.api.BackendRetrofitClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import settings.dataStore

// Stored settings: the logged-in user's session, the server addresses and the screen settings
class AppDatabase(val context: Context) {

    private val data = context.dataStore.data

    @JvmField val serverUrl: Flow<String?> = data.map { it[SERVER_URL] }
    /**
     * A missing key reads as false.
     */
    @JvmField val stayLoggedIn: Flow<Boolean> = data.map { it[STAY_LOGGED_IN] ?: false }
    @JvmField val userName: Flow<String?> = data.map { it[USER_NAME] }
    @JvmField val token: Flow<String?> = data.map { it[TOKEN] }
    // the screensaver switch of the settings screen
    @JvmField val screensaverEnabled: Flow<Boolean> = data.map { it[SCREENSAVER] ?: false }
    // the screensaver's delay in minutes
    @JvmField val screensaverDelay: Flow<Int> = data.map { it[SCREENSAVER_DELAY]?.toIntOrNull() ?: 5 }

    fun observeFavorites(): Flow<Boolean> = data.map { it[SHOW_FAVORITES] ?: false }

    /**
     * distinctUntilChanged keeps edits to other keys from re-emitting the same user id.
     */
    fun observeUserId(): Flow<String?> = data.map { it[USER_ID] }.distinctUntilChanged()

    /**
     * Blocks the calling thread until DataStore delivers its first snapshot; a missing key gives
     * null.
     */
    fun getUserId(): String? = runBlocking { data.first()[USER_ID] }

    fun getToken(): String? = runBlocking { data.first()[TOKEN] }

    fun getServerId(): String? = runBlocking { data.first()[SERVER_ID] }

    /**
     * The first edit's lambda is cast to the edit block's type, and a null user name is passed as
     * an empty string. The two edits commit separately, each one atomic on its own.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun saveSession(token: String, userId: String?, userName: String?, serverId: String?, serverUrl: String, stayLoggedIn: Boolean) {
        // name, token and user id go in through PlayerLaunchTask's three-key edit
        context.dataStore.edit(PlayerLaunchTask(userName ?: "", token, userId, null) as suspend (MutablePreferences) -> Unit)
        context.dataStore.edit {
            // A null server id is stored as an empty string.
            it[SERVER_ID] = serverId ?: ""
            it[SERVER_URL] = serverUrl
            it[STAY_LOGGED_IN] = stayLoggedIn
        }
    }

    suspend fun setStayLoggedIn(value: Boolean) {
        context.dataStore.edit { it[STAY_LOGGED_IN] = value }
    }

    suspend fun setScreensaver(enabled: Boolean) {
        context.dataStore.edit { it[SCREENSAVER] = enabled }
    }

    suspend fun setScreensaverDelay(minutes: Int) {
        // The delay is stored as text; screensaverDelay parses it back and falls back to 5 if it
        // is missing or not a number.
        context.dataStore.edit { it[SCREENSAVER_DELAY] = minutes.toString() }
    }

    // Hands the stored addresses and token to the API clients; true when a session is stored
    suspend fun applyToClients(): Boolean {
        // One snapshot, so every value below comes from the same state.
        val prefs = data.first()
        // A missing address leaves that client's current base URL unchanged, while token and user
        // are overwritten even with null.
        prefs[SERVER_URL]?.let { RetrofitClient.baseUrl = it }
        prefs[BACKEND_URL]?.let { BackendRetrofitClient.baseUrl = it }
        RetrofitClient.token = prefs[TOKEN]
        RetrofitClient.userId = prefs[USER_ID]
        // Only the token decides: a stored token without a server address still returns true.
        return prefs[TOKEN] != null
    }

    /**
     * Key names as stored on disk; renaming one loses the value saved under the old name.
     */
    companion object {
        @JvmField val TOKEN = stringPreferencesKey("token")
        @JvmField val USER_ID = stringPreferencesKey("user_id")
        @JvmField val USER_NAME = stringPreferencesKey("user_name")
        @JvmField val SERVER_URL = stringPreferencesKey("server_url")
        @JvmField val BACKEND_URL = stringPreferencesKey("backend_url")
        @JvmField val STAY_LOGGED_IN = booleanPreferencesKey("stay_logged_in")
        @JvmField val SERVER_ID = stringPreferencesKey("server_id")
        @JvmField val SCREENSAVER = booleanPreferencesKey("screensaver_enabled")
        @JvmField val SCREENSAVER_DELAY = stringPreferencesKey("screensaver_delay")
        @JvmField val SHOW_FAVORITES = booleanPreferencesKey("show_favorites")
    }
}
