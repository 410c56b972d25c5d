package testsupport

import com.example.jellyclient2025.api.RetrofitClient
import com.example.qualario2025.api.BackendRetrofitClient
import java.io.File
import standin.BackendStandIn
import standin.JellyfinStandIn

// Both stand-in servers, started once per test JVM on free loopback ports
object Servers {
    val jellyfin = JellyfinStandIn(File("stubs/servers/data"))
    val jellyfinUrl: String = jellyfin.start(0)
    val backend = BackendStandIn(File("stubs/servers/data"), jellyfinUrl)
    val backendUrl: String = backend.start(0)

    // Points the app's clients at the stand-ins, as the stored settings do in the app
    fun pointClients(token: String? = null) {
        RetrofitClient.baseUrl = jellyfinUrl
        RetrofitClient.token = token
        BackendRetrofitClient.baseUrl = backendUrl
    }
}
