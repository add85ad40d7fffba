/*
 * Stand-in for the app's REST backend (no such server can be had here). It serves, on 127.0.0.1,
 * the calls of the Retrofit interfaces in api/, api/v2, payment/session/api, api/insights and
 * app/coroutine/stage/FrontendEventsApi, under the service prefixes of app/ui2/ServiceFactory
 * (auth/v1/, profile/v1/, ...), and keeps every account, session, token, code, wallet, quote,
 * order, transfer, staking and chat user in memory (BackendState); the chat's calls
 * (app/core4/AppUserApi, app/conversation/ConversationsApi) are served by ChatRoutes. Point the
 * app at it with the system property backend.url (see
 * com.jalronex.domain.enums.Environment).
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors

/** An error answer: the HTTP status and the body the app's ErrorInterceptor reads. */
class ApiError(val status: Int, val code: String, message: String) : RuntimeException(message)

fun fail(status: Int, code: String, message: String): Nothing = throw ApiError(status, code, message)

/** What a route answers: a status, a JSON (or plain text) body or none, and extra headers. */
class Reply(
    val status: Int = 200,
    val body: JsonElement? = null,
    val headers: Map<String, String> = emptyMap(),
    val text: String? = null,
)

/** One request as a route sees it. */
class Call(
    val state: BackendState,
    val method: String,
    /** The service of the prefix the request came under (auth, profile, ...), or "" for none. */
    val service: String,
    val path: String,
    val params: Map<String, String>,
    private val query: Map<String, List<String>>,
    private val headers: Map<String, String>,
    val body: JsonElement?,
) {
    fun header(name: String): String? = headers[name.lowercase()]

    fun param(name: String): String = params.getValue(name)

    fun query(name: String): String? = query[name]?.firstOrNull()

    /** A repeated query parameter, or one whose values are joined by commas. */
    fun queryAll(name: String): List<String> =
        query[name].orEmpty().flatMap { it.split(',') }.map { it.trim() }.filter { it.isNotEmpty() }

    fun queryNames(): Set<String> = query.keys

    fun requireQuery(name: String): String = query(name) ?: fail(400, "VALIDATION_ERROR", "Missing query parameter $name")

    fun json(): JsonObject = body as? JsonObject ?: fail(400, "VALIDATION_ERROR", "A JSON object body is required")

    fun string(name: String): String = json().str(name) ?: fail(400, "VALIDATION_ERROR", "Missing field $name")

    /** The account of the access token the request carries (X-Token, or Authorization: Bearer). */
    fun account(): Account {
        val token = header("X-Token")?.takeIf { it.isNotEmpty() }
            ?: header("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
            ?: fail(401, "PERMISSION_DENIED", "No access token")
        return state.accountForAccessToken(token)
    }

    /** The account of the access token, which must own the profile named in the path. */
    fun profileAccount(profileUuid: String = param("profileUuid")): Account {
        val account = account()
        if (account.profileUuid != profileUuid) fail(403, "PERMISSION_DENIED", "Profile $profileUuid is not yours")
        return account
    }
}

typealias Handler = (Call) -> Reply

class BackendServer(port: Int = 0, val state: BackendState = BackendState()) : AutoCloseable {

    private class Route(val method: String, val segments: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()
    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val executor = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "backend-stand-in").apply { isDaemon = true }
    }
    /** What the app connects to: the rates socket, and every other call passed on to [server]. */
    private val front = FrontDoor(port, server.address.port, this)

    /** The base URL to give the app, with its trailing slash. */
    val url: String get() = "http://127.0.0.1:${front.port}/"

    init {
        AuthRoutes.register(this)
        ProfileRoutes.register(this)
        ReferenceRoutes.register(this)
        MarketRoutes.register(this)
        ProviderRoutes.register(this)
        WalletRoutes.register(this)
        StakingRoutes.register(this)
        PaymentRoutes.register(this)
        ChallengeRoutes.register(this)
        ChatRoutes.register(this)
        KycRoutes.register(this)
        server.createContext("/") { exchange -> serve(exchange) }
        server.executor = executor
    }

    fun route(method: String, pattern: String, handler: Handler) {
        routes += Route(method, pattern.trim('/').split('/'), handler)
    }

    fun start(): BackendServer = apply {
        server.start()
        front.start()
    }

    override fun close() {
        front.close()
        server.stop(0)
        executor.shutdownNow()
    }

    /** The server's error log: each call (or socket topic) it refused, as "METHOD path: status code". */
    val refused: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: ApiError) {
            refused += "${exchange.requestMethod} ${exchange.requestURI.rawPath}: ${e.status} ${e.code}"
            Reply(e.status, errorBody(e, exchange))
        } catch (e: Exception) {
            Reply(500, errorBody(ApiError(500, "INTERNAL_ERROR", e.toString()), exchange))
        }
        exchange.use {
            reply.headers.forEach { (name, value) -> it.responseHeaders.add(name, value) }
            // One call a connection: each new one passes the front, which picks out the socket.
            it.responseHeaders.set("Connection", "close")
            val bytes = (reply.body?.let { body -> gson.toJson(body) } ?: reply.text)?.toByteArray(StandardCharsets.UTF_8)
            if (bytes == null) {
                it.sendResponseHeaders(reply.status, -1)
            } else {
                val type = if (reply.body != null) "application/json" else "text/plain"
                if (!it.responseHeaders.containsKey("Content-Type")) it.responseHeaders.add("Content-Type", "$type; charset=utf-8")
                it.sendResponseHeaders(reply.status, bytes.size.toLong())
                it.responseBody.write(bytes)
            }
        }
    }

    private fun errorBody(error: ApiError, exchange: HttpExchange): JsonObject = obj(
        "code" to error.code,
        "message" to (error.message ?: error.code),
        "serviceCode" to servicePrefix.find(exchange.requestURI.rawPath)?.groupValues?.get(1),
    )

    private fun dispatch(exchange: HttpExchange): Reply = dispatch(
        exchange.requestMethod,
        exchange.requestURI.rawPath,
        exchange.requestURI.rawQuery,
        exchange.requestHeaders.entries.associate { (name, values) -> name.lowercase() to values.first() },
        exchange.requestBody.readBytes().toString(StandardCharsets.UTF_8),
    )

    /** Answers one call; the rates socket asks it too, for what its topics carry. */
    fun dispatch(requestMethod: String, rawPath: String, rawQuery: String?, headers: Map<String, String>, text: String): Reply {
        val match = servicePrefix.find(rawPath)
        val service = match?.groupValues?.get(1).orEmpty()
        val rest = rawPath.removePrefix(match?.value ?: "/").trim('/')
        val segments = rest.split('/').map { decode(it) }
        val method = requestMethod.uppercase()
        val candidates = routes.filter { it.segments.size == segments.size && matches(it.segments, segments) }
        val route = candidates.firstOrNull { it.method == method }
            ?: if (candidates.isEmpty()) fail(404, "NOT_FOUND", "No call $requestMethod $rawPath")
            else fail(405, "NOT_FOUND", "Method $requestMethod not allowed on $rawPath")
        val params = route.segments.zip(segments)
            .filter { (pattern, _) -> pattern.startsWith("{") }
            .associate { (pattern, value) -> pattern.trim('{', '}') to value }
        val body = if (text.isBlank()) null else try {
            JsonParser.parseString(text)
        } catch (e: Exception) {
            fail(400, "VALIDATION_ERROR", "The body is not JSON")
        }
        val call = Call(state, method, service, rest, params, parseQuery(rawQuery), headers, body)
        return synchronized(state) { route.handler(call) }
    }

    private fun matches(pattern: List<String>, segments: List<String>) =
        pattern.zip(segments).all { (p, s) -> p.startsWith("{") || p == s }

    companion object {
        /** The prefixes of app/ui2/ServiceFactory; the calls of its types 0 and 1 come without one. */
        private val servicePrefix = Regex(
            "^/(meta|affiliation|auth|profile|challenge|rate|operation|events|consent|exchange|" +
                "mercuryo-adapter|error-descriptor|tariff|feature-toggle|newsletter-subscription|" +
                "push-notification-gateway|public|aml|investment)/v\\d+/"
        )

        val gson: Gson = GsonBuilder().serializeNulls().create()

        private fun decode(text: String) = URLDecoder.decode(text, StandardCharsets.UTF_8)

        private fun parseQuery(raw: String?): Map<String, List<String>> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }
                .map { it.substringBefore('=') to decode(it.substringAfter('=', "")) }
                .groupBy({ decode(it.first) }, { it.second })

        /**
         * Starts the stand-in on 127.0.0.1 at the port given as the first argument (or the system
         * property backend.port; 8080 by default) and serves until the process is stopped.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.firstOrNull()?.toInt() ?: System.getProperty("backend.port")?.toInt() ?: 8080
            val server = BackendServer(port).start()
            println("Backend stand-in serving at ${server.url} (start the app with -Dbackend.url=${server.url})")
            Thread.currentThread().join()
        }
    }
}

// JSON helpers shared by the routes.

fun obj(vararg fields: Pair<String, Any?>): JsonObject = JsonObject().apply {
    fields.forEach { (name, value) -> add(name, json(value)) }
}

fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is java.math.BigDecimal -> com.google.gson.JsonPrimitive(value.stripTrailingZeros().toDouble())
    is Enum<*> -> com.google.gson.JsonPrimitive(value.name)
    is java.time.Instant -> com.google.gson.JsonPrimitive(wireTime(value))
    is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), json(v)) } }
    is Iterable<*> -> com.google.gson.JsonArray().apply { value.forEach { add(json(it)) } }
    else -> BackendServer.gson.toJsonTree(value)
}

/** A time as the app reads and writes it (its DateTime's YYYY_MM_DD_HH_MM_SS mask), in UTC. */
fun wireTime(instant: java.time.Instant): String =
    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(java.time.ZoneOffset.UTC).format(instant)

fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

fun JsonObject.decimal(name: String): java.math.BigDecimal? = get(name)?.takeUnless { it.isJsonNull }?.asBigDecimal

fun ok(body: JsonElement? = null, headers: Map<String, String> = emptyMap()) = Reply(200, body, headers)
