// Stand-in Jellyfin server for tests and local starts, not part of the app. State changes stay in memory.
package standin

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

class JellyfinStandIn(dataDir: File) : LoopbackServer() {
    /** Caller of a request: userId null means an api key (admin). */
    private class Who(val userId: String?) { val admin get() = userId == null }
    private class UD(var favorite: Boolean = false, var played: Boolean = false, var position: Long = 0,
                     var playCount: Long = 0, var lastPlayed: String? = null)

    private val data = readJson(File(dataDir, "jellyfin.json"))
    private val serverId = data.str("serverId")!!
    private val apiKeys = data.list("apiKeys").map { it.toString() }.toSet()
    @Suppress("UNCHECKED_CAST")
    private val users = data.list("users") as List<JsonMap>
    @Suppress("UNCHECKED_CAST")
    private val items = data.list("items") as List<JsonMap>
    private val byId = items.associateBy { it.str("Id")!! }
    private val children = items.groupBy { it.str("ParentId") }
    private val folders = items.filter { it.str("Type") == "CollectionFolder" }
    private val tokens = mutableMapOf<String, String>()
    private val state = mutableMapOf<String, MutableMap<String, UD>>()
    private val recorded = mutableListOf<JsonMap>()
    private val lock = Any()
    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'").withZone(ZoneOffset.UTC)

    init {
        System.setProperty("java.awt.headless", "true")
        data.obj("userData").forEach { (userId, perItem) ->
            (perItem as JsonMap).forEach { (itemId, v) ->
                val m = v as JsonMap
                ud(userId, itemId).apply {
                    favorite = m.bool("IsFavorite") ?: false; played = m.bool("Played") ?: false
                    position = m.long("PlaybackPositionTicks") ?: 0; playCount = m.long("PlayCount") ?: 0
                    lastPlayed = m.str("LastPlayedDate")
                }
            }
        }
    }

    /** Recorded Sessions/Playing* reports: kind (start/progress/stopped), path, user, body. */
    val reports: List<JsonMap> get() = synchronized(lock) { recorded.toList() }

    /** The UserData JSON the server would answer for this user and item. */
    fun userData(userId: String, itemId: String): JsonMap =
        synchronized(lock) { userDataJson(userId, byId[itemId] ?: error("Unbekanntes Item $itemId")) }

    fun start(port: Int = 0): String = startServer(port, Routes().apply {
        on("POST", "Users/AuthenticateByName", open = true) { c, _ ->
            val user = users.firstOrNull { it.str("Name").equals(c.body.str("Username"), true) && it.str("Password") == (c.body.str("Pw") ?: "") }
                ?: return@on fail(401, "Benutzername oder Passwort falsch")
            val token = ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
            tokens[token] = user.str("Id")!!
            json(mapOf("User" to userJson(user), "AccessToken" to token, "ServerId" to serverId))
        }
        on("GET", "Users/Me") { _, who -> if (who!!.admin) fail(400, "Kein Benutzer-Token") else json(userJson(userById(who.userId!!)!!)) }
        // The answer here holds fixed values for version, product name and operating system and is
        // given without any token, unlike Jellyfin, which reports its own values and requires
        // authentication for System/Info; only System/Info/Public is open there.
        on("GET", "System/Info", open = true) { _, _ ->
            json(mapOf("Version" to "10.10.3", "ProductName" to "Jellyfin Server", "OperatingSystem" to "Linux",
                "Id" to serverId, "ServerName" to data.str("serverName")))
        }
        on("GET", "Users/{userId}/Views") { c, _ -> listJson(folders, c.vars["userId"]) }
        on("GET", "Users/{userId}/Items") { c, _ -> pageJson(c, findItems(c, c.vars["userId"]), c.vars["userId"]) }
        on("GET", "Items") { c, who -> viewer(c, who).let { pageJson(c, findItems(c, it), it) } }
        on("GET", "Users/{userId}/Items/Resume") { c, _ ->
            val userId = c.vars["userId"]!!
            val list = findItems(c, userId, recursive = true).filter { state[userId]?.get(it.str("Id"))?.let { u -> u.position > 0 && !u.played } == true }
                .sortedByDescending { state[userId]!![it.str("Id")]!!.lastPlayed ?: "" }
            pageJson(c, list, userId)
        }
        on("GET", "Users/{userId}/Items/{itemId}") { c, _ ->
            byId[c.vars["itemId"]]?.let { json(itemJson(it, c.vars["userId"])) } ?: fail(404, "Item nicht gefunden")
        }
        on("GET", "Shows/{seriesId}/Seasons") { c, who ->
            val series = byId[c.vars["seriesId"]]?.takeIf { it.str("Type") == "Series" } ?: return@on fail(404, "Serie nicht gefunden")
            listJson(children[series.str("Id")].orEmpty().filter { it.str("Type") == "Season" }.sortedBy { it.long("IndexNumber") }, viewer(c, who))
        }
        on("GET", "Shows/{seriesId}/Episodes") { c, who ->
            val series = byId[c.vars["seriesId"]]?.takeIf { it.str("Type") == "Series" } ?: return@on fail(404, "Serie nicht gefunden")
            val season = c.q("seasonId")
            listJson(descendants(series.str("Id")!!).filter { it.str("Type") == "Episode" && (season == null || it.str("SeasonId") == season) }
                .sortedWith(compareBy({ it.long("ParentIndexNumber") }, { it.long("IndexNumber") })), viewer(c, who))
        }
        on("GET", "Genres") { c, who ->
            val genres = findItems(c, viewer(c, who), recursive = true).flatMap { it.list("Genres") }.map { it.toString() }.distinct().sorted()
            json(mapOf("Items" to genres.map { mapOf("Id" to md5("genre:$it"), "Name" to it, "Type" to "Genre") }, "TotalRecordCount" to genres.size))
        }
        on("GET", "Search/Hints") { c, who ->
            val list = findItems(c, viewer(c, who), recursive = true)
            json(mapOf("SearchHints" to page(c, list).map { mapOf("Id" to it["Id"], "Name" to it["Name"], "Type" to it["Type"], "ProductionYear" to it["ProductionYear"]) },
                "TotalRecordCount" to list.size))
        }
        for ((method, value) in listOf("POST" to true, "DELETE" to false)) {
            on(method, "Users/{userId}/FavoriteItems/{itemId}") { c, _ -> changeUserData(c) { item, userId -> ud(userId, item.str("Id")!!).favorite = value } }
            on(method, "Users/{userId}/PlayedItems/{itemId}") { c, _ ->
                changeUserData(c) { item, userId -> (listOf(item) + descendants(item.str("Id")!!)).forEach { markPlayed(ud(userId, it.str("Id")!!), value) } }
            }
        }
        on("POST", "Users/{userId}/Items/{itemId}/UserData") { c, _ ->
            changeUserData(c) { item, userId ->
                val u = ud(userId, item.str("Id")!!)
                c.body.long("PlaybackPositionTicks")?.let { u.position = it; u.lastPlayed = now() }
                c.body.bool("Played")?.let { if (it != u.played) markPlayed(u, it) }
                c.body.bool("IsFavorite")?.let { u.favorite = it }
            }
        }
        for ((path, kind) in listOf("Sessions/Playing" to "start", "Sessions/Playing/Progress" to "progress", "Sessions/Playing/Stopped" to "stopped")) {
            on("POST", path) { c, who -> report(kind, path, who!!.userId, c.body); noContent() }
        }
        // Every known item gets a generated single-colour PNG of a fixed size, whatever images it
        // really has, and query options such as size limits are ignored; Jellyfin serves the
        // stored image and answers 404 when the item has no image of that type.
        for (pattern in listOf("Items/{itemId}/Images/{type}", "Items/{itemId}/Images/{type}/{index}")) {
            on("GET", pattern, open = true) { c, _ ->
                val id = c.vars["itemId"]!!.takeIf { it in byId } ?: return@on fail(404, "Item nicht gefunden")
                val wide = c.vars["type"]!!.lowercase() in setOf("backdrop", "thumb", "art", "banner")
                Reply(200, png(id, if (wide) 640 else 200, if (wide) 360 else 300), "image/png")
            }
        }
        on("GET", "Users/{userId}/Images/Primary", open = true) { c, _ -> Reply(200, png(c.vars["userId"]!!, 200, 200), "image/png") }
        for (pattern in listOf("Videos/{itemId}/{file}", "Audio/{itemId}/{file}", "Items/{itemId}/Download")) {
            on("GET", pattern) { c, _ -> stream(c) }
        }
        on("GET", "standin/reports", open = true) { _, _ -> json(recorded) }
    })

    /** Adds a route with Jellyfin auth: 401 without valid token, 403 for another user's {userId}, 404 for an unknown one. */
    private fun Routes.on(method: String, pattern: String, open: Boolean = false, handler: (Call, Who?) -> Reply) = add(method, pattern) { c ->
        synchronized(lock) {
            val who = who(c)
            val pathUser = c.vars["userId"]
            when {
                who == null && !open -> fail(401, "Nicht angemeldet")
                pathUser != null && userById(pathUser) == null -> fail(404, "Benutzer nicht gefunden")
                !open && pathUser != null && !who!!.admin && who.userId != pathUser -> fail(403, "Kein Zugriff auf diesen Benutzer")
                else -> handler(c, who)
            }
        }
    }

    private fun who(c: Call): Who? {
        val fromAuth = listOf("X-Emby-Authorization", "Authorization").firstNotNullOfOrNull { h ->
            c.header(h)?.let { Regex("""Token="([^"]*)"""", RegexOption.IGNORE_CASE).find(it)?.groupValues?.get(1) }
        }
        val token = listOf(c.header("X-Emby-Token"), fromAuth, c.q("api_key"), c.q("ApiKey"), c.q("X-Emby-Token"))
            .firstOrNull { !it.isNullOrBlank() } ?: return null
        return if (token in apiKeys) Who(null) else tokens[token]?.let { Who(it) }
    }

    /** User whose UserData goes into answers without {userId}: the token's user, or query userId for an api key. */
    private fun viewer(c: Call, who: Who?): String? = if (who?.admin == true) c.q("userId")?.takeIf { userById(it) != null } else who?.userId

    private fun userById(id: String) = users.firstOrNull { it.str("Id") == id }
    private fun userJson(user: JsonMap) = mapOf("Name" to user["Name"], "Id" to user["Id"], "PrimaryImageTag" to md5(user.str("Id")!!))
    private fun ud(userId: String, itemId: String) = state.getOrPut(userId) { mutableMapOf() }.getOrPut(itemId) { UD() }
    private fun now(): String = dateFormat.format(Instant.now())
    private fun descendants(id: String): List<JsonMap> = children[id].orEmpty().flatMap { listOf(it) + descendants(it.str("Id")!!) }

    private fun markPlayed(u: UD, played: Boolean) {
        u.played = played
        if (played) { u.playCount++; u.position = 0; u.lastPlayed = now() }
    }

    private fun changeUserData(c: Call, change: (JsonMap, String) -> Unit): Reply {
        val item = byId[c.vars["itemId"]] ?: return fail(404, "Item nicht gefunden")
        change(item, c.vars["userId"]!!)
        return json(userDataJson(c.vars["userId"]!!, item))
    }

    private fun report(kind: String, path: String, userId: String?, body: JsonMap) {
        recorded += mapOf("kind" to kind, "path" to path, "user" to userId, "body" to body)
        val item = byId[body.str("ItemId")] ?: return
        val position = body.long("PositionTicks") ?: return
        if (userId == null || kind == "start") return
        val u = ud(userId, item.str("Id")!!)
        u.position = position; u.lastPlayed = now()
        val runtime = item.long("RunTimeTicks") ?: 0
        // A stopped report marks the item played only at 90% of RunTimeTicks, and short positions
        // are kept as they are; Jellyfin takes its threshold from the configurable maximum resume
        // percentage and also clears positions below a minimum resume percentage.
        if (kind == "stopped" && runtime > 0 && position >= runtime * 0.9) markPlayed(u, true)
    }

    private fun userDataJson(userId: String, item: JsonMap): JsonMap {
        val id = item.str("Id")!!
        val u = state[userId]?.get(id) ?: UD()
        val m = linkedMapOf<String, Any?>("IsFavorite" to u.favorite, "Played" to u.played, "PlaybackPositionTicks" to u.position,
            "PlayCount" to u.playCount, "Key" to id, "ItemId" to id)
        val runtime = item.long("RunTimeTicks") ?: 0
        if (u.position > 0 && runtime > 0) m["PlayedPercentage"] = u.position * 100.0 / runtime
        u.lastPlayed?.let { m["LastPlayedDate"] = it }
        if (item.str("Type") == "Series" || item.str("Type") == "Season") {
            val unplayed = descendants(id).count { it.str("Type") == "Episode" && state[userId]?.get(it.str("Id"))?.played != true }
            m["UnplayedItemCount"] = unplayed
            m["Played"] = unplayed == 0
        }
        return m
    }

    private fun itemJson(item: JsonMap, userId: String?): JsonMap {
        val id = item.str("Id")!!
        val tag = md5(id)
        val out = LinkedHashMap(item)
        out.remove("StreamRefused")
        out["ServerId"] = serverId
        out["IsFolder"] = item.bool("IsFolder") ?: false
        out["ImageTags"] = mapOf("Primary" to tag)
        out["BackdropImageTags"] = listOf(tag)
        out["PrimaryImageTag"] = tag
        // Each playable item lists one fixed WAV source with a single PCM audio stream, whatever
        // its real media is, while Jellyfin lists the actual container, bitrate and streams of the
        // file.
        if (item.str("Type") in PLAYABLE) out["MediaSources"] = listOf(mapOf("Id" to id, "Container" to "wav", "Bitrate" to 128000,
            "Path" to item["Path"], "MediaStreams" to listOf(mapOf("Type" to "Audio", "Codec" to "pcm_s16le"))))
        if (userId != null) out["UserData"] = userDataJson(userId, item)
        return out
    }

    /** Items filtered by the Jellyfin query parameters, sorted, not yet paged. */
    private fun findItems(c: Call, userId: String?, recursive: Boolean = c.qBool("Recursive") == true): List<JsonMap> {
        val parent = c.q("ParentId")
        val ids = c.qList("Ids").toSet()
        val include = c.qList("IncludeItemTypes").map { it.lowercase() }
        val exclude = c.qList("ExcludeItemTypes").map { it.lowercase() }
        val term = c.q("SearchTerm")
        val favorite = c.qBool("IsFavorite")
        val tmdb = c.qList("TmdbId")
        val providers = c.qList("AnyProviderIdEquals").map { it.substringBefore('.').lowercase() to it.substringAfter('.') }
        var list = when {
            parent != null -> if (recursive) descendants(parent) else children[parent].orEmpty()
            ids.isNotEmpty() -> items
            recursive || tmdb.isNotEmpty() || providers.isNotEmpty() -> items.filter { it.str("Type") != "CollectionFolder" }
            else -> folders.flatMap { children[it.str("Id")].orEmpty() }
        }.filter { item ->
            val type = item.str("Type")!!.lowercase()
            val providerIds = item.obj("ProviderIds").map { (k, v) -> k.lowercase() to v.toString() }
            (include.isEmpty() || type in include) && type !in exclude &&
                (ids.isEmpty() || item.str("Id") in ids) &&
                (term == null || item.str("Name")!!.contains(term, ignoreCase = true)) &&
                (favorite == null || (userId != null && state[userId]?.get(item.str("Id"))?.favorite == true) == favorite) &&
                (tmdb.isEmpty() || item.obj("ProviderIds").str("Tmdb") in tmdb) &&
                (providers.isEmpty() || providers.any { it in providerIds })
        }
        // Only SortName, DateCreated, DateLastSaved, PremiereDate and Random are used, and any
        // other key is dropped. SortName compares the lower-cased Name, and DateLastSaved reads
        // DateCreated. Jellyfin supports many more sort keys and sorts by each item's own sort
        // name and save date.
        val sortBy = c.qList("SortBy").map { it.lowercase() }
        val keys = sortBy.mapNotNull { key ->
            when (key) {
                "sortname" -> { i: JsonMap -> i.str("Name")!!.lowercase() }
                "datecreated", "datelastsaved" -> { i: JsonMap -> i.str("DateCreated") ?: "" }
                "premieredate" -> { i: JsonMap -> i.str("PremiereDate") ?: "" }
                else -> null
            }
        }
        if ("random" in sortBy) list = list.shuffled()
        else if (keys.isNotEmpty()) {
            val cmp = keys.map { k -> compareBy<JsonMap> { k(it) } }.reduce { a, b -> a.then(b) }
            list = list.sortedWith(if (c.qList("SortOrder").firstOrNull().equals("Descending", true)) cmp.reversed() else cmp)
        }
        return list
    }

    private fun page(c: Call, list: List<JsonMap>): List<JsonMap> =
        list.drop(c.q("StartIndex")?.toIntOrNull() ?: 0).take(c.q("Limit")?.toIntOrNull() ?: Int.MAX_VALUE)

    private fun pageJson(c: Call, list: List<JsonMap>, userId: String?) =
        json(mapOf("Items" to page(c, list).map { itemJson(it, userId) }, "TotalRecordCount" to list.size, "StartIndex" to (c.q("StartIndex")?.toIntOrNull() ?: 0)))

    private fun listJson(list: List<JsonMap>, userId: String?) = json(mapOf("Items" to list.map { itemJson(it, userId) }, "TotalRecordCount" to list.size))

    private fun png(key: String, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(md5(key).take(6).toInt(16)); fillRect(0, 0, width, height); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * A mono 16-bit 8 kHz sine tone (pitch from the item id) as long as the item's RunTimeTicks, with simple Range
     * support: only the requested bytes are made, and written out in pieces.
     */
    private fun stream(c: Call): Reply {
        val file = c.vars["file"]
        if (file != null && !file.substringBefore('.').equals("stream", true)) return fail(404, "Nicht gefunden")
        val item = byId[c.vars["itemId"]]?.takeIf { it.str("Type") in PLAYABLE } ?: return fail(404, "Nicht abspielbar")
        if (item.bool("StreamRefused") == true) return fail(403, "Wiedergabe verweigert")
        // Every stream is this generated tone, and transcoding or container query parameters are
        // ignored; Jellyfin serves or transcodes the stored media file instead.
        val rate = 8000
        val samples = (item.long("RunTimeTicks") ?: 0) * rate / 10_000_000
        val size = 44 + samples * 2
        val freq = 300 + md5(item.str("Id")!!).take(2).toInt(16) * 2
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt((36 + samples * 2).toInt())
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt((samples * 2).toInt()).array()
        fun byteAt(at: Long): Byte = if (at < 44) header[at.toInt()] else {
            val sample = (sin(2 * PI * freq * ((at - 44) / 2) / rate) * 8000).toInt()
            (if ((at - 44) % 2 == 0L) sample else sample shr 8).toByte()
        }
        // Only a single "bytes=start-end" or "bytes=start-" range is understood. A suffix range
        // such as "bytes=-500" does not match, so it gets the whole body with status 200. Range
        // handling in Jellyfin answers such a request with the last bytes.
        val range = c.header("Range")?.let { Regex("""bytes=(\d+)-(\d*)""").find(it) }
        val from = range?.let { it.groupValues[1].toLongOrNull() ?: Long.MAX_VALUE } ?: 0
        val to = (range?.groupValues?.get(2)?.toLongOrNull() ?: Long.MAX_VALUE).coerceAtMost(size - 1)
        if (from >= size || to < from) return Reply(416, headers = mapOf("Content-Range" to "bytes */$size"))
        val headers = mapOf("Accept-Ranges" to "bytes") + if (range != null) mapOf("Content-Range" to "bytes $from-$to/$size") else emptyMap()
        return Reply(if (range != null) 206 else 200, type = "audio/wav", headers = headers, length = to - from + 1) { out ->
            var at = from
            while (at <= to) {
                val piece = ByteArray(minOf(65536L, to - at + 1).toInt()) { byteAt(at + it) }
                out.write(piece)
                at += piece.size
            }
        }
    }

    private companion object {
        val PLAYABLE = setOf("Movie", "Episode")
        fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
