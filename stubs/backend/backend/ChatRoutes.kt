/*
 * Stand-in for the chat's REST backend: the calls of app/core4/AppUserApi made before a user
 * exists (a user created by its first message or conversation, a JWT login), under
 * v2/apps/{appId}/. Users and their conversations are kept in memory, by app.
 */
package backend

import com.google.gson.JsonObject
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger

object ChatRoutes {

    /** A chat user: externalId is set for users logged in with a JWT, sessionToken for the others. */
    private class ChatUser(
        val id: String,
        val appId: String,
        val externalId: String?,
        val sessionToken: String?,
        val conversations: MutableList<JsonObject> = mutableListOf(),
    )

    fun register(server: BackendServer) = with(server) {
        val users = mutableListOf<ChatUser>()
        val ids = AtomicInteger()

        route("POST", "v2/apps/{appId}/appusers") { call ->
            if (call.header("x-smooch-clientid").isNullOrEmpty()) fail(400, "bad_request", "No client id")
            val body = call.json()
            val n = ids.incrementAndGet()
            val user = ChatUser("user-$n", call.param("appId"), null, "session-$n")
            // The first conversation is started with the user, when the request names one.
            if (body.has("conversation") && !body.get("conversation").isJsonNull || body.str("introText") != null) {
                user.conversations += conversation("conv-$n", user)
            }
            synchronized(users) { users += user }
            ok(answer(call, user))
        }
        route("POST", "v2/apps/{appId}/login") { call ->
            val jwt = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
                ?: fail(401, "unauthorized", "No JWT")
            val externalId = externalId(jwt) ?: fail(401, "unauthorized", "The JWT names no external_id")
            if (externalId != call.string("userId")) fail(401, "unauthorized", "The JWT is for another user")
            val user = synchronized(users) {
                users.firstOrNull { it.appId == call.param("appId") && it.externalId == externalId }
                    ?: ChatUser("user-${ids.incrementAndGet()}", call.param("appId"), externalId, null).also { users += it }
            }
            ok(answer(call, user))
        }
    }

    private fun externalId(jwt: String): String? = runCatching {
        val payload = String(Base64.getUrlDecoder().decode(jwt.split('.')[1]))
        BackendServer.gson.fromJson(payload, JsonObject::class.java).str("external_id")
    }.getOrNull()

    private fun conversation(id: String, user: ChatUser) = obj(
        "id" to id,
        "displayName" to null,
        "description" to null,
        "iconUrl" to null,
        "type" to "personal",
        "isDefault" to true,
        "appMakers" to emptyList<String>(),
        "appMakerLastRead" to null,
        "lastUpdatedAt" to null,
        "participants" to listOf(obj("id" to "p-$id", "appUserId" to user.id, "unreadCount" to 0, "lastRead" to null)),
        "messages" to emptyList<Any>(),
        "status" to "active",
        "metadata" to null,
        "createdAt" to null,
    )

    private fun answer(call: Call, user: ChatUser) = obj(
        "settings" to obj(
            // The stand-in serves no realtime socket, so the app is told realtime is off.
            "realtime" to obj(
                "enabled" to false,
                "baseUrl" to "http://${call.header("Host")}/",
                "retryInterval" to 15,
                "maxConnectionAttempts" to 5,
                "connectionDelay" to 1,
            ),
            "typing" to obj("enabled" to true),
        ),
        "appUser" to obj(
            "_id" to user.id,
            "userId" to user.externalId,
            "givenName" to null,
            "surname" to null,
            "email" to null,
            "locale" to null,
            "signedUpAt" to null,
            "clients" to listOf(call.json().get("client")),
            "pendingClients" to emptyList<Any>(),
            "properties" to obj(),
        ),
        "conversations" to user.conversations,
        "hasMore" to false,
        "sessionToken" to user.sessionToken,
    )
}
