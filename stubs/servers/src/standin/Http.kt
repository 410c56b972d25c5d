// Stand-in helper for tests and local starts, not part of the app: tiny route table over the JDK HTTP server.
package standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val gson = GsonBuilder().serializeNulls().disableHtmlEscaping()
    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

typealias JsonMap = Map<String, Any?>

fun parseJson(text: String): JsonMap =
    if (text.isBlank()) emptyMap() else gson.fromJson(text, object : TypeToken<Map<String, Any?>>() {}.type) ?: emptyMap()

fun readJson(file: File): JsonMap = parseJson(file.readText())

@Suppress("UNCHECKED_CAST")
fun JsonMap.obj(key: String): JsonMap = this[key] as? JsonMap ?: emptyMap()

@Suppress("UNCHECKED_CAST")
fun JsonMap.list(key: String): List<Any?> = this[key] as? List<Any?> ?: emptyList()

fun JsonMap.str(key: String): String? = this[key]?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() }

fun JsonMap.long(key: String): Long? = when (val v = this[key]) {
    is Number -> v.toLong()
    is String -> v.toLongOrNull()
    else -> null
}

fun JsonMap.bool(key: String): Boolean? = when (val v = this[key]) {
    is Boolean -> v
    is String -> v.toBooleanStrictOrNull() ?: v.lowercase().toBooleanStrictOrNull()
    else -> null
}

/** An answer; a long body is written out in pieces by [write] instead ([length] bytes). */
class Reply(val status: Int, val body: ByteArray = ByteArray(0), val type: String? = null, val headers: Map<String, String> = emptyMap(),
            val length: Long = body.size.toLong(), val write: ((OutputStream) -> Unit)? = null)

fun json(value: Any?, status: Int = 200) = Reply(status, gson.toJson(value).toByteArray(), "application/json; charset=utf-8")
fun fail(status: Int, message: String) = json(mapOf("error" to message), status)
fun noContent() = Reply(204)

/** One request: path variables, query (names lower-cased, repeated names joined by comma), headers and body. */
class Call(val exchange: HttpExchange, val vars: Map<String, String>) {
    val query: Map<String, String> = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }
        .map { it.split('=', limit = 2) }
        .groupBy({ decode(it[0]).lowercase() }, { decode(it.getOrElse(1) { "" }) })
        .mapValues { (_, v) -> v.joinToString(",") }
    val body: JsonMap by lazy { parseJson(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }

    fun q(name: String): String? = query[name.lowercase()]?.takeIf { it.isNotEmpty() }
    fun qList(name: String): List<String> = q(name)?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()
    fun qBool(name: String): Boolean? = q(name)?.lowercase()?.toBooleanStrictOrNull()
    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    private fun decode(s: String) = URLDecoder.decode(s, Charsets.UTF_8)
}

/** Route table: method + path pattern like "Users/{userId}/Items"; literal segments match case-insensitively. */
class Routes {
    private class Route(val method: String, val parts: List<String>, val handler: (Call) -> Reply)
    private val routes = mutableListOf<Route>()

    fun add(method: String, pattern: String, handler: (Call) -> Reply) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    fun handle(exchange: HttpExchange) {
        val reply = try {
            val segments = exchange.requestURI.path.trim('/').split('/')
            var found: Pair<Route, Map<String, String>>? = null
            for (r in routes) {
                if (r.method != exchange.requestMethod || r.parts.size != segments.size) continue
                val vars = mutableMapOf<String, String>()
                val ok = r.parts.zip(segments).all { (p, s) ->
                    if (p.startsWith("{")) { vars[p.trim('{', '}')] = s; s.isNotEmpty() } else p.equals(s, ignoreCase = true)
                }
                if (ok) { found = r to vars; break }
            }
            found?.let { (r, vars) -> r.handler(Call(exchange, vars)) } ?: fail(404, "Nicht gefunden")
        } catch (e: JsonParseException) {
            fail(400, "Ungültiges JSON: ${e.message}")
        } catch (e: Exception) {
            e.printStackTrace()
            fail(500, "Interner Fehler: ${e.message}")
        }
        exchange.use {
            reply.type?.let { t -> it.responseHeaders.set("Content-Type", t) }
            reply.headers.forEach { (k, v) -> it.responseHeaders.set(k, v) }
            if (reply.status == 204 || reply.length == 0L) it.sendResponseHeaders(reply.status, -1)
            else {
                it.sendResponseHeaders(reply.status, reply.length)
                // a player closes a stream's connection once it has enough
                try { reply.write?.invoke(it.responseBody) ?: it.responseBody.write(reply.body) } catch (e: IOException) {}
            }
        }
    }
}

/** Binds a route table to 127.0.0.1; shared by both stand-ins. */
open class LoopbackServer {
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null

    protected fun startServer(port: Int, routes: Routes): String {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        pool = Executors.newCachedThreadPool().also { s.executor = it }
        s.createContext("/") { routes.handle(it) }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        pool?.shutdownNow()
        server = null
    }
}
