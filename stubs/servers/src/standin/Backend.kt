// Stand-in for the app's companion backend, for tests and local starts, not part of the app. Talks to the Jellyfin stand-in.
package standin

import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Serves the backend's API routes on 127.0.0.1. It answers some routes from backend.json:
 * accounts, catalog and update. It forwards item lists, seasons and favourite changes to the
 * Jellyfin server with the stored API key, and checks accounts with the caller's own token. A
 * network error from Jellyfin becomes 502, a Jellyfin 4xx is passed on in the item routes, and any
 * other non-2xx there also becomes 502. Playback reports, search queries and update downloads are
 * kept in copy-on-write lists and exposed as snapshots. The trailer route builds its URL from
 * self, which is empty until start has returned.
 */
class BackendStandIn(dataDir: File, jellyfinUrl: String) : LoopbackServer() {
    private class Answer(val status: Int, val body: JsonMap) { val ok get() = status in 200..299 }

    private val data = readJson(File(dataDir, "backend.json"))
    private val jf = jellyfinUrl.trimEnd('/') + "/"
    private val apiKey = data.str("jellyfinApiKey")!!
    private val accounts = data.obj("accounts").values.map { it as JsonMap }
    private val catalog = data.obj("catalog").values.map { it as JsonMap }
    private val http = HttpClient.newHttpClient()
    private val recorded = CopyOnWriteArrayList<JsonMap>()
    private val searched = CopyOnWriteArrayList<String>()
    private val downloaded = CopyOnWriteArrayList<String>()
    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    /** Recorded api/playback/start and stop reports: kind (start/stop), path, user, body. */
    val reports: List<JsonMap> get() = recorded.toList()

    private var self = ""
    /** The queries of api/search, and the update package downloads, in order. */
    val searches: List<String> get() = searched.toList()
    val downloads: List<String> get() = downloaded.toList()

    fun start(port: Int = 0): String = startServer(port, Routes().apply {
        add("GET", "api/resume/{userId}") { c -> items("Users/${c.vars["userId"]}/Items/Resume", emptyMap()) { json(it) } }
        add("GET", "api/favorites/{userId}") { c ->
            items("Users/${c.vars["userId"]}/Items", mapOf("IsFavorite" to "true", "Recursive" to "true", "IncludeItemTypes" to "Movie,Series")) { json(it) }
        }
        add("GET", "api/recommendations/{userId}") { c ->
            val title = title(c.q("itemId")) ?: return@add fail(404, "Titel nicht gefunden")
            val ids = similar(title, c.q("type") ?: title.str("type")!!).map { it.str("jellyfin_id_hd")!! }
            items("Users/${c.vars["userId"]}/Items", mapOf("Ids" to ids.joinToString(","), "Recursive" to "true", "Fields" to "UserData"), ids) { list ->
                val unplayed = list.filter { (it as JsonMap).obj("UserData").bool("Played") != true }.take(10)
                json(mapOf("Items" to unplayed, "TotalRecordCount" to unplayed.size))
            }
        }
        for ((kind, type) in listOf("movies" to "movie", "series" to "series")) {
            add("GET", "api/similar/$kind/{itemId}") { c ->
                val title = title(c.vars["itemId"]) ?: return@add fail(404, "Titel nicht gefunden")
                val key = if (c.qBool("fourK") == true) "jellyfin_id_4k" else "jellyfin_id_hd"
                val ids = similar(title, type).mapNotNull { it.str(key) }.take(10)
                items("Items", mapOf("Ids" to ids.joinToString(",")), ids) { json(mapOf("Items" to it)) }
            }
        }
        // full details of a title (the app's detail page asks it for movies too); a series with its seasons from Jellyfin
        add("GET", "api/series/{itemId}") { c ->
            val t = title(c.vars["itemId"]) ?: return@add fail(404, "Titel nicht gefunden")
            val posterId = (if (c.qBool("fourK") == true) t.str("jellyfin_id_4k") else null) ?: t.str("jellyfin_id_hd")
            val seasons = if (t.str("type") != "series") null else jellyfin("GET", "Shows/${t.str("jellyfin_id_hd")}/Seasons").body.list("Items").map {
                val s = it as JsonMap
                mapOf("id" to s.long("IndexNumber"), "series_tmdb_id" to t.str("tmdb_id"), "season_number" to s.long("IndexNumber"), "name" to s["Name"],
                    "overview" to s["Overview"], "episodes" to emptyList<Any>())
            }
            json(mapOf("title" to t["title"], "overview" to t["overview"], "year" to t.long("year"), "vote_average" to t["vote_average"],
                "poster_url" to "${jf}Items/$posterId/Images/Primary", "trailer_key" to t["trailer_key"], "genres" to t["genres"], "networks" to t["networks"],
                "seasons" to seasons))
        }
        // a trailer's YouTube key resolved to a stream: every trailer is the same silent WAV here
        add("GET", "api/trailer/{key}") { c ->
            catalog.firstOrNull { it.str("trailer_key") == c.vars["key"] } ?: return@add fail(404, "Trailer nicht gefunden")
            json(mapOf("url" to "${self}standin/trailer/${c.vars["key"]}.wav"))
        }
        add("GET", "standin/trailer/{file}") { Reply(200, silence(5), "audio/wav") }
        add("GET", "api/availability/{itemId}") { c ->
            val t = title(c.vars["itemId"])?.takeIf { c.q("type") == null || it.str("type") == c.q("type") }
                ?: return@add fail(404, "Titel nicht gefunden")
            json(mapOf("hd_id" to t["jellyfin_id_hd"], "uhd_id" to t["jellyfin_id_4k"], "threed_id" to null))
        }
        add("POST", "api/favorites/toggle") { c ->
            val itemId = c.body.str("itemId")
            val userId = c.body.str("serverId")
            if (itemId == null || userId == null) return@add fail(400, "itemId und serverId erforderlich")
            val answer = jellyfin(if (c.body.bool("isFavorite") == true) "POST" else "DELETE", "Users/$userId/FavoriteItems/$itemId")
            json(mapOf("success" to answer.ok), if (answer.ok) 200 else 502)
        }
        for ((kind, path) in listOf("start" to "api/playback/start", "stop" to "api/playback/stop")) {
            add("POST", path) { c -> recorded += mapOf("kind" to kind, "path" to path, "user" to c.body.str("userId"), "body" to c.body); noContent() }
        }
        add("GET", "api/account/{userId}") { c ->
            val token = c.header("X-Emby-Token") ?: return@add fail(401, "Token fehlt")
            val me = jellyfin("GET", "Users/Me", token)
            if (!me.ok || me.body.str("Id") != c.vars["userId"]) return@add fail(401, "Token ungültig")
            val account = accounts.firstOrNull { it.str("username").equals(me.body.str("Name"), true) } ?: return@add fail(404, "Kein Konto")
            json(accountJson(account, c.vars["userId"]!!))
        }
        add("GET", "api/movies/latest") { json(catalog.sortedByDescending { it.str("date_created") }.take(20).map(::movieItem)) }
        add("GET", "api/movies/popular") { json(byPopularity().take(10).map(::movieItem)) }
        add("GET", "api/home") { json(byPopularity().map(::movieItem)) }
        add("GET", "api/provider/{providers}") { c ->
            val wanted = c.vars["providers"]!!.split(",").map { it.trim().lowercase() }.toSet()
            val page = c.q("page")?.toIntOrNull() ?: 1
            val limit = c.q("limit")?.toIntOrNull() ?: 20
            val titles = byPopularity().filter { t -> t.list("providers").any { it.toString().lowercase() in wanted } }
            json(titles.drop((page - 1) * limit).take(limit).map(::movieItem))
        }
        add("GET", "api/search") { c ->
            val q = c.q("q")?.lowercase() ?: return@add json(emptyList<Any>())
            searched += c.q("q")!!
            json(byPopularity().filter { t ->
                t.str("title")!!.lowercase().contains(q) || t.obj("cast_crew").list("cast").any { (it as JsonMap).str("Name")!!.lowercase().contains(q) }
            }.map(::movieItem))
        }
        add("GET", "api/series") {
            json(catalog.filter { it.str("type") == "series" }.map {
                mapOf("jellyfin_id" to it["jellyfin_id_hd"], "title" to it["title"], "date_created" to it.str("date_created")!!.replace(' ', 'T') + "+00:00")
            })
        }
        add("GET", "api/update") { c ->
            json(data.obj("update") + mapOf("downloadUrl" to "http://${c.header("Host")}/standin/update.apk"))
        }
        add("GET", "standin/update.apk") { c ->
            downloaded += c.exchange.requestURI.path
            Reply(200, "PK-update-${data.obj("update").str("versionName")}".toByteArray(), "application/vnd.android.package-archive")
        }
        add("GET", "standin/reports") { json(reports) }
    }).also { self = it }

    /** A silent WAV of [seconds] (mono, 16 bit, 8 kHz). */
    private fun silence(seconds: Int): ByteArray {
        val size = 8000 * seconds * 2
        return ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + size)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(size).array()
    }

    private fun byPopularity() = catalog.sortedByDescending { (it["popularity"] as? Number)?.toDouble() ?: 0.0 }

    /** A catalogue title as the app's MovieItem, its images on the Jellyfin server. */
    private fun movieItem(t: JsonMap): JsonMap {
        val id = t.str("jellyfin_id_hd")!!
        return t - "providers" + mapOf("jellyfin_id" to id, "release_year" to t.long("year"), "tmdb_id" to t.str("tmdb_id"),
            "poster_url" to "${jf}Items/$id/Images/Primary", "backdrop_url" to "${jf}Items/$id/Images/Backdrop",
            "quality_tag" to if (t["jellyfin_id_4k"] != null) "4K" else "HD")
    }

    private fun title(id: String?): JsonMap? = catalog.firstOrNull { id != null && (it.str("jellyfin_id_hd") == id || it.str("jellyfin_id_4k") == id) }

    /** Titles of the type sharing a genre with [title], most shared genres first (then popularity). */
    private fun similar(title: JsonMap, type: String): List<JsonMap> {
        val genres = genreNames(title)
        return catalog.filter { it !== title && it.str("type") == type }
            .map { it to genreNames(it).intersect(genres).size }.filter { it.second > 0 }
            .sortedWith(compareByDescending<Pair<JsonMap, Int>> { it.second }.thenByDescending { (it.first["popularity"] as? Number)?.toDouble() ?: 0.0 })
            .map { it.first }
    }

    private fun genreNames(t: JsonMap) = t.list("genres").map { (it as JsonMap).str("name") }.toSet()

    private fun jellyfin(method: String, path: String, token: String = apiKey): Answer {
        val request = HttpRequest.newBuilder(URI.create(jf + path)).header("X-Emby-Token", token)
            .method(method, HttpRequest.BodyPublishers.noBody()).build()
        return try {
            val response = http.send(request, HttpResponse.BodyHandlers.ofString())
            Answer(response.statusCode(), runCatching { parseJson(response.body()) }.getOrDefault(emptyMap()))
        } catch (e: IOException) {
            Answer(502, emptyMap())
        }
    }

    /** Fetches a Jellyfin item list; with [order] the items come back in that id order (empty order -> no call). */
    private fun items(path: String, query: Map<String, String>, order: List<String>? = null, reply: (List<Any?>) -> Reply): Reply {
        if (order != null && order.isEmpty()) return reply(emptyList())
        val answer = jellyfin("GET", path + "?" + query.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, Charsets.UTF_8)}" })
        if (!answer.ok) return fail(if (answer.status in 400..499) answer.status else 502, "Jellyfin antwortet mit ${answer.status}")
        val list = answer.body.list("Items")
        return reply(if (order == null) list else list.sortedBy { order.indexOf((it as JsonMap).str("Id")) })
    }

    private fun accountJson(account: JsonMap, jellyfinUserId: String): JsonMap {
        val sub = account.obj("abonnement")
        val start = LocalDateTime.parse(sub.obj("start").str("date"), dateFormat).toLocalDate()
        val end = LocalDateTime.parse(sub.obj("end").str("date"), dateFormat).toLocalDate()
        val today = LocalDate.now()
        return mapOf("userid" to account.long("userid"), "username" to account["username"], "credits" to account["credits"],
            "abonnement" to mapOf("active" to !today.isAfter(end), "start" to sub["start"], "end" to sub["end"],
                "days_total" to ChronoUnit.DAYS.between(start, end), "days_left" to maxOf(0, ChronoUnit.DAYS.between(today, end))),
            "settings" to null, "profile_image" to "${jf}Users/$jellyfinUserId/Images/Primary")
    }
}
