// Start helper for the stand-in servers (tests and local runs), not part of the app.
package standin

import java.io.File
import kotlin.system.exitProcess

private const val DEFAULT_DATA = "stubs/servers/data"

/** Usage: jellyfin [port] [dataDir] | backend [port] [jellyfinUrl] [dataDir] | both [jfPort] [bePort] [dataDir] */
fun main(args: Array<String>) {
    when (args.getOrNull(0) ?: "both") {
        "jellyfin" -> {
            val url = JellyfinStandIn(File(args.getOrNull(2) ?: DEFAULT_DATA)).start(args.getOrNull(1)?.toInt() ?: 8096)
            println("Jellyfin stand-in: $url")
        }
        "backend" -> {
            val jellyfinUrl = args.getOrNull(2) ?: "http://127.0.0.1:8096/"
            val url = BackendStandIn(File(args.getOrNull(3) ?: DEFAULT_DATA), jellyfinUrl).start(args.getOrNull(1)?.toInt() ?: 8097)
            println("Backend stand-in: $url (Jellyfin: $jellyfinUrl)")
        }
        "both" -> {
            val dir = File(args.getOrNull(3) ?: DEFAULT_DATA)
            val jellyfinUrl = JellyfinStandIn(dir).start(args.getOrNull(1)?.toInt() ?: 8096)
            println("Jellyfin stand-in: $jellyfinUrl")
            println("Backend stand-in: " + BackendStandIn(dir, jellyfinUrl).start(args.getOrNull(2)?.toInt() ?: 8097))
        }
        else -> {
            System.err.println("Aufruf: jellyfin [port] [dataDir] | backend [port] [jellyfinUrl] [dataDir] | both [jfPort] [bePort] [dataDir]")
            exitProcess(2)
        }
    }
    Thread.currentThread().join()
}
