/*
 * Converts the chat server's login answers into the conversation model's User and Conversation,
 * and unwraps ConversationKitResult values. Both public login mappers feed the private toUser and
 * differ only in the authentication they pass: the caller's JWT, or a PasswordAuthentication built
 * from the answer's own session token. toUser copies the user's fields, builds the realtime and
 * typing settings, and maps each conversation through toConversation with the user's internal id.
 * toConversation uses that id to pick out the user's own participant.
 */
package mapping

import app.conversation.model.Conversation
import app.conversation.model.ConversationStatus
import app.conversation.model.ConversationType
import app.conversation.model.JwtAuth
import app.conversation.model.Participant
import app.conversation.model.PasswordAuthentication
import app.conversation.model.RealtimeSettings
import app.conversation.model.TypingSettings
import app.conversation.model.User
import app.conversation.model.toMessage
import app.core.ConversationKitResult
import app.core.FailureResult
import app.core.SuccessResult
import app.support2.ProtoExtensions
import dto.AppUserResponseDto
import dto.ConversationDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import time.TimestampMapper

/** The value of a success; a failure throws its error. */
fun <T> ConversationKitResult<T>.getOrThrow(): T = when (this) {
    is SuccessResult -> value
    is FailureResult -> throw error
}

/** The logged-in user of a login answer, authenticated by auth (the JWT it logged in with). */
fun AppUserResponseDto.toAuthRequest(appId: String, auth: ProtoExtensions): User = toUser(appId, auth)

/** The user the app created, authenticated by the session token in the answer. */
fun AppUserResponseDto.toAuthRequestForApp(appId: String): User =
    toUser(appId, sessionToken?.let(::PasswordAuthentication))

/**
 * auth is null when toAuthRequestForApp gets no session token, and then both token fields stay
 * null. The as? casts sort the auth by type: a PasswordAuthentication fills only sessionToken, a
 * JwtAuth fills only jwt, and any other value fills neither.
 */
private fun AppUserResponseDto.toUser(appId: String, auth: ProtoExtensions?): User {
    val realtime = settings.realtime
    // The realtime settings take appUser.id, the server's id, rather than the external userId. The
    // connection delay and retry interval are widened to Long.
    return User(
        id = appUser.id,
        externalId = appUser.userId,
        givenName = appUser.givenName,
        surname = appUser.surname,
        email = appUser.email,
        locale = appUser.locale,
        signedUpAt = appUser.signedUpAt,
        conversations = conversations.map { it.toConversation(appUser.id) },
        realtimeSettings = RealtimeSettings(
            enabled = realtime.enabled,
            baseUrl = realtime.baseUrl,
            appId = appId,
            userId = appUser.id,
            delayAmount = realtime.connectionDelay.toLong(),
            backoffDelay = realtime.retryInterval.toLong(),
            maxRetries = realtime.maxConnectionAttempts,
        ),
        typingSettings = TypingSettings(1, settings.typing.enabled),
        sessionToken = (auth as? PasswordAuthentication)?.token,
        jwt = (auth as? JwtAuth)?.jwt,
        hasMore = hasMore,
    )
}

// The enums are read by their serial names ("personal", "active"...).
internal fun ConversationDto.toConversation(userId: String): Conversation {
    // A null participant list maps to an empty one, a missing unread count becomes 0, and the
    // lastRead timestamp goes through TimestampMapper.
    val participants = participants.orEmpty().map {
        Participant(it.id, it.appUserId, it.unreadCount ?: 0, TimestampMapper.toLocalDateTime(it.lastRead))
    }
    // myself is the first participant whose userId matches the given id, or null if none does. The
    // type and status are decoded from their serial names, so a name with no matching constant
    // makes the decode throw. A missing status becomes ACTIVE, and hasPrevious always starts
    // false.
    return Conversation(
        id = id,
        displayName = displayName,
        description = description,
        iconUrl = iconUrl,
        type = Json.decodeFromJsonElement(ConversationType.serializer(), JsonPrimitive(type)),
        isDefault = isDefault,
        business = appMakers.orEmpty(),
        businessLastRead = TimestampMapper.toLocalDateTime(appMakerLastRead),
        lastUpdatedAt = lastUpdatedAt,
        myself = participants.firstOrNull { it.userId == userId },
        participants = participants,
        messages = messages.orEmpty().map { it.toMessage() },
        hasPrevious = false,
        status = status?.let { Json.decodeFromJsonElement(ConversationStatus.serializer(), JsonPrimitive(it)) }
            ?: ConversationStatus.ACTIVE,
        metadata = metadata,
        routingStatus = routingStatus,
        createdAt = TimestampMapper.toLocalDateTime(createdAt),
    )
}
