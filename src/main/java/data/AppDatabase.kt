package data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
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
    @JvmField val stayLoggedIn: Flow<Boolean> = data.map { it[STAY_LOGGED_IN] ?: false }

    fun observeUserId(): Flow<String?> = data.map { it[USER_ID] }.distinctUntilChanged()

    fun getUserId(): String? = runBlocking { data.first()[USER_ID] }

    fun getToken(): String? = runBlocking { data.first()[TOKEN] }

    suspend fun saveSession(token: String, userId: String?, userName: String?, serverUrl: String, stayLoggedIn: Boolean) {
        context.dataStore.edit {
            it[TOKEN] = token
            it[USER_ID] = userId ?: ""
            it[USER_NAME] = userName ?: ""
            it[SERVER_URL] = serverUrl
            it[STAY_LOGGED_IN] = stayLoggedIn
        }
    }

    suspend fun setStayLoggedIn(value: Boolean) {
        context.dataStore.edit { it[STAY_LOGGED_IN] = value }
    }

    // Hands the stored addresses and token to the API clients; true when a session is stored
    suspend fun applyToClients(): Boolean {
        val prefs = data.first()
        prefs[SERVER_URL]?.let { RetrofitClient.baseUrl = it }
        prefs[BACKEND_URL]?.let { BackendRetrofitClient.baseUrl = it }
        RetrofitClient.token = prefs[TOKEN]
        return prefs[TOKEN] != null
    }

    companion object {
        @JvmField val TOKEN = stringPreferencesKey("token")
        @JvmField val USER_ID = stringPreferencesKey("user_id")
        @JvmField val USER_NAME = stringPreferencesKey("user_name")
        @JvmField val SERVER_URL = stringPreferencesKey("server_url")
        @JvmField val BACKEND_URL = stringPreferencesKey("backend_url")
        @JvmField val STAY_LOGGED_IN = booleanPreferencesKey("stay_logged_in")
    }
}
