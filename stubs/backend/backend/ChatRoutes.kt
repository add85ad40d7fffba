/*
 * Stand-in for the chat's REST backend, under v2/apps/{appId}/: the calls of app/core4/AppUserApi
 * made before a user exists (a user created by its first message or conversation, a JWT login),
 * and those of app/conversation/ConversationsApi made by a user (its conversations, a page at a
 * time, their messages, activities and metadata), authorized by "Bearer <jwt>" or
 * "Basic base64(userId:sessionToken)". Users and their conversations are kept in BackendState.
 * The file upload (a multipart body) is not served.
 */
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Base64

object ChatRoutes {

    /** How many conversations a page of a user's conversations holds. */
    const val PAGE_SIZE = 10

    fun register(server: BackendServer) = with(server) {
        route("POST", "v2/apps/{appId}/appusers") { call ->
            if (call.header("x-smooch-clientid").isNullOrEmpty()) fail(400, "bad_request", "No client id")
            val body = call.json()
            val n = ++call.state.chatIds
            val user = ChatUser("user-$n", call.param("appId"), null, "session-$n")
            // The first conversation is started with the user, when the request names one.
            if (body.has("conversation") && !body.get("conversation").isJsonNull || body.str("introText") != null) {
                user.conversations += conversation("conv-$n", user)
            }
            call.state.chatUsers += user
            ok(answer(call, user))
        }
        route("POST", "v2/apps/{appId}/login") { call ->
            val jwt = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
                ?: fail(401, "unauthorized", "No JWT")
            val externalId = externalId(jwt) ?: fail(401, "unauthorized", "The JWT names no external_id")
            if (externalId != call.string("userId")) fail(401, "unauthorized", "The JWT is for another user")
            val user = call.state.chatUsers.firstOrNull { it.appId == call.param("appId") && it.externalId == externalId }
                ?: ChatUser("user-${++call.state.chatIds}", call.param("appId"), externalId, null).also { call.state.chatUsers += it }
            ok(answer(call, user))
        }

        route("GET", "v2/apps/{appId}/appusers/{appUserId}") { call ->
            ok(answer(call, call.chatUser(call.param("appUserId"))))
        }
        route("POST", "v2/apps/{appId}/appusers/{appUserId}/conversations") { call ->
            val user = call.chatUser(call.param("appUserId"))
            val body = call.json()
            val conversation = conversation("conv-${++call.state.chatIds}", user).apply {
                addProperty("type", body.str("type") ?: "personal")
                addProperty("isDefault", user.conversations.isEmpty())
                add("metadata", body.get("metadata"))
            }
            user.conversations += conversation
            ok(conversation)
        }
        route("GET", "v2/apps/{appId}/appusers/{appUserId}/conversations") { call ->
            val user = call.chatUser(call.param("appUserId"))
            val offset = call.query("offset")?.toIntOrNull() ?: 0
            val page = user.conversations.drop(offset).take(PAGE_SIZE)
            ok(obj(
                "settings" to settings(call),
                "conversations" to page,
                "conversationsPagination" to obj("hasMore" to (offset + page.size < user.conversations.size)),
                "appUser" to appUser(call, user),
                "appUsers" to obj(),
            ))
        }
        route("DELETE", "v2/apps/{appId}/conversations/{conversationId}") { call ->
            val (user, conversation) = call.conversation()
            user.conversations -= conversation
            ok(conversation)
        }
        route("PUT", "v2/apps/{appId}/conversations/{conversationId}") { call ->
            val (_, conversation) = call.conversation()
            conversation.add("metadata", call.json().get("metadata"))
            ok(conversation)
        }
        route("POST", "v2/apps/{appId}/conversations/{conversationId}/activity") { call ->
            val (user, conversation) = call.conversation()
            // Reading the conversation clears the user's unread count.
            if (call.json().getAsJsonObject("activity")?.str("type") == "conversation:read") {
                conversation.getAsJsonArray("participants").map { it.asJsonObject }
                    .filter { it.str("appUserId") == user.id }
                    .forEach { it.addProperty("unreadCount", 0) }
            }
            ok(conversation)
        }
        route("GET", "v2/apps/{appId}/conversations/{conversationId}/messages") { call ->
            val (_, conversation) = call.conversation()
            val before = call.query("before")?.toDoubleOrNull() ?: Double.MAX_VALUE
            val older = conversation.getAsJsonArray("messages").map { it.asJsonObject }
                .filter { it.get("received").asDouble < before }
            val page = older.takeLast(PAGE_SIZE)
            ok(obj("messages" to page, "hasPrevious" to (older.size > page.size), "hasNext" to false))
        }
        route("POST", "v2/apps/{appId}/conversations/{conversationId}/messages") { call ->
            val (_, conversation) = call.conversation()
            val body = call.json()
            val author = body.getAsJsonObject("author") ?: fail(400, "bad_request", "No author")
            val sent = body.getAsJsonObject("message") ?: fail(400, "bad_request", "No message")
            val messages = conversation.getAsJsonArray("messages")
            // Received times (epoch seconds) follow the stand-in's clock and never repeat.
            val last = messages.lastOrNull()?.asJsonObject?.get("received")?.asDouble ?: 0.0
            val received = maxOf(call.state.clock().toEpochMilli() / 1000.0, last + 0.001)
            val message = message("msg-${++call.state.chatIds}", author, sent, received)
            messages.add(message)
            conversation.addProperty("lastUpdatedAt", message.get("received").asDouble)
            agentReply(call, conversation, message)
            ok(obj("messages" to listOf(message)))
        }
    }

    /**
     * The user the request's credentials name: "Bearer <jwt>" (an unexpired JWT of a logged-in
     * user) or "Basic base64(userId:sessionToken)"; when appUserId is given, it must be that user.
     */
    private fun Call.chatUser(appUserId: String? = null): ChatUser {
        val authorization = header("Authorization") ?: fail(401, "unauthorized", "No credentials")
        val user = when {
            authorization.startsWith("Bearer ") -> {
                val claims = claims(authorization.removePrefix("Bearer ").trim())
                val expiresAt = claims?.get("exp")?.takeUnless { it.isJsonNull }?.asLong
                if (expiresAt != null && expiresAt * 1000 < state.clock().toEpochMilli()) fail(401, "unauthorized", "The JWT has expired")
                val externalId = claims?.str("external_id")
                state.chatUsers.firstOrNull { it.appId == param("appId") && externalId != null && it.externalId == externalId }
            }
            authorization.startsWith("Basic ") -> {
                val pair = runCatching { String(Base64.getDecoder().decode(authorization.removePrefix("Basic ").trim())) }.getOrNull()
                state.chatUsers.firstOrNull {
                    it.appId == param("appId") && it.sessionToken != null && pair == "${it.id}:${it.sessionToken}"
                }
            }
            else -> null
        } ?: fail(401, "unauthorized", "Invalid credentials")
        if (appUserId != null && user.id != appUserId) fail(403, "forbidden", "Not user $appUserId")
        return user
    }

    /** The conversation of the path, with its user, who must be the caller. */
    private fun Call.conversation(): Pair<ChatUser, JsonObject> {
        val user = chatUser()
        val conversation = user.conversations.firstOrNull { it.str("id") == param("conversationId") }
            ?: fail(404, "conversation_not_found", "No conversation ${param("conversationId")}")
        return user to conversation
    }

    private fun externalId(jwt: String): String? = claims(jwt)?.str("external_id")

    /**
     * Only the middle, payload part of the token is Base64url-decoded and read. Its signature is
     * never checked, whereas the chat service this imitates accepts a JWT only when its signature
     * matches a key of the app.
     */
    private fun claims(jwt: String): JsonObject? = runCatching {
        val payload = String(Base64.getUrlDecoder().decode(jwt.split('.')[1]))
        BackendServer.gson.fromJson(payload, JsonObject::class.java)
    }.getOrNull()

    /**
     * Support's agent answers a user's text message in the conversation while the user is in the
     * chat (its realtime socket listens on the user's channel), and the answer goes out over that
     * socket (a "message" event, as the socket sends it).
     */
    private fun agentReply(call: Call, conversation: JsonObject, sent: JsonObject) {
        val user = call.conversation().first
        val channel = "/sdk/apps/${user.appId}/appusers/${user.id}"
        if (sent.str("role") != "appUser" || sent.str("type") != "text" || !ChatSocket.listening(call.state, channel)) return
        val reply = message("msg-${++call.state.chatIds}", obj("appUserId" to "agent-1", "role" to "business", "displayName" to "Support"),
            obj("type" to "text", "text" to "We have your message: \"${sent.str("text")}\". How can we help further?"), sent.get("received").asDouble + 0.001)
        conversation.getAsJsonArray("messages").add(reply)
        val event = obj("type" to "message", "conversation" to obj("_id" to conversation.str("id")), "message" to reply)
        ChatSocket.publish(call.state, channel, obj("events" to listOf(event)))
    }

    /** A message as the user sent it (author and message of a SendMessageRequestDto), stored. */
    private fun message(id: String, author: JsonObject, sent: JsonObject, received: Double) = obj(
        "id" to id,
        "authorId" to author.str("appUserId"),
        "role" to (author.str("role") ?: "appUser"),
        "subroles" to null,
        "name" to author.str("displayName"),
        "avatarUrl" to null,
        "received" to received,
        "type" to (sent.str("type") ?: "text"),
        "text" to sent.str("text"),
        "textFallback" to null,
        "altText" to null,
        "payload" to sent.str("payload"),
        "metadata" to null,
        "mediaUrl" to null,
        "mediaType" to null,
        "mediaSize" to null,
        "coordinates" to null,
        "location" to null,
        "actions" to null,
        "items" to null,
        "displaySettings" to null,
        "blockChatInput" to null,
        "fields" to sent.get("fields"),
        "quotedMessageId" to sent.str("quotedMessageId"),
        "source" to obj("type" to "android", "id" to null, "integrationId" to null, "localId" to null),
        "attachmentId" to null,
        "htmlText" to null,
    )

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
        "messages" to JsonArray(),
        "status" to "active",
        "metadata" to null,
        "createdAt" to null,
    )

    private fun answer(call: Call, user: ChatUser) = obj(
        "settings" to settings(call),
        "appUser" to appUser(call, user),
        "conversations" to user.conversations,
        "hasMore" to false,
        "sessionToken" to user.sessionToken,
    )

    private fun settings(call: Call) = obj(
        // The realtime socket is ChatSocket, at {baseUrl}faye.
        "realtime" to obj(
            "enabled" to true,
            "baseUrl" to "http://${call.header("Host")}/",
            "retryInterval" to 15,
            "maxConnectionAttempts" to 5,
            "connectionDelay" to 1,
        ),
        "typing" to obj("enabled" to true),
    )

    private fun appUser(call: Call, user: ChatUser) = obj(
        "_id" to user.id,
        "userId" to user.externalId,
        "givenName" to null,
        "surname" to null,
        "email" to null,
        "locale" to null,
        "signedUpAt" to null,
        "clients" to listOfNotNull((call.body as? JsonObject)?.get("client")),
        "pendingClients" to emptyList<Any>(),
        "properties" to obj(),
    )
}
