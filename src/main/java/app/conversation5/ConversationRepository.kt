/*
 * Wraps the conversation REST API and the realtime client: each method builds a request DTO, calls
 * the API held by the shared holder with its app id, and maps the response into conversation,
 * message or auth models for the caller's user. Client descriptors come from the app key plus a
 * client id and label, and message content is turned into text or form DTOs before sending. File
 * uploads wait for the realtime connection, send the upload, then wait for the matching realtime
 * message, falling back to the local item if that message cannot be read.
 */
package app.conversation5

import app.conversation.ConversationsApi as ConversationApi
import app.action.ClientRequestFactory
import app.conversation.model.Config as Config2
import app.conversation.model.ConversationItem
import app.conversation.model.ConversationType
import app.conversation.model.ConversationsPagination
import app.conversation.model.EmailContent
import app.conversation.model.FormResponse
import app.conversation.model.JwtAuth
import app.conversation.model.MediaItem
import app.conversation.model.MessageContent
import app.conversation.model.MessageList
import app.conversation.model.SentStatus
import app.conversation.model.TextContent
import app.conversation.model.TextItem
import app.conversation.model.UserRole
import app.upload.FileUpload as WebglProbe
import app.conversation.model.toMessage
import app.conversation.model.toMessageWithDefaultId
import app.core.lambda.TaggedHolder
import app.core2.JwtDecoder
import app.realtime.RealtimeClient
import app.support2.ProtoExtensions
import login.StartConversationData as UserProfileRequest
import dto.AuthorDto as Author
import conversations.UploadRequest as ConversationCreateRequest
import dto.ConversationKind as ConversationStartType
import dto.ActivityDataRequestDto
import dto.ActivityDto
import dto.FormDto
import dto.MessageFieldDto
import app.upload.FileUpload as MediaParams
import dto.MetadataDto
import dto.MessageFieldOptionDto as SelectOption
import dto.MessageDto
import dto.SendMessageRequestDto
import dto.StartConversationRequest
import dto.TextDto
import dto.UpdateConversationRequestDto
import java.io.IOException
import java.time.LocalDateTime
import connection.ConnectionStatus
import app.core.ConversationKitSettings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import mapping.getOrThrow
import mapping.toAuthRequest
import mapping.toConversation

/**
 * Each API method casts userRestClient.api to ConversationApi, so a holder carrying another API
 * type fails with ClassCastException on first use; the holder also supplies appId and appUserId.
 */
internal class ConversationRepository(
    private val conversationKitSettings: ConversationKitSettings,
    private val config: Config2,
    private val sunCoFayeClient: RealtimeClient,
    private val userRestClient: TaggedHolder,
    private val clientDtoProvider: ClientRequestFactory
) {
    /**
     * Used only by getUserProfile to pull the user details out of the JWT.
     */
    private val jwtDecoder = JwtDecoder(22)

    /**
     * Joins the app key from the settings with the given client id and label; every request that
     * names a client builds it here.
     */
    fun buildClientDto(clientId: String, clientLabel: String?) = clientDtoProvider.buildRequest(conversationKitSettings.appKey, clientId, clientLabel)

    /**
     * The start kind depends on the intro text: null or "" gives CONVERSATION_START, while "Hi"
     * gives PROACTIVE. The response is mapped from the point of view of currentUserId.
     */
    suspend fun startConversation(userId: String, conversationType: ConversationType, introText: String?, conversationMetadata: Map<String, String>?, clientId: String, clientLabel: String, currentUserId: String) = (userRestClient.api as ConversationApi).startConversation(
        userId, userRestClient.appId, userRestClient.appUserId,
        StartConversationRequest(
            conversationType,
            if (introText.isNullOrEmpty()) ConversationStartType.CONVERSATION_START else ConversationStartType.PROACTIVE,
            buildClientDto(clientId, clientLabel),
            introText,
            conversationMetadata
        )
    ).toConversation(currentUserId)

    /**
     * Sends no body; the response is mapped into an auth request using the configured app id and
     * the credentials passed in.
     */
    suspend fun updateConversation(userId: String, credentials: ProtoExtensions) = (userRestClient.api as ConversationApi).updateConversation(userId, userRestClient.appId, userRestClient.appUserId).toAuthRequest(config.app.appId, credentials)

    suspend fun deleteConversation(userId: String, conversationId: String, currentUserId: String) = (userRestClient.api as ConversationApi).deleteConversation(userId, userRestClient.appId, conversationId).toConversation(currentUserId)

    /**
     * Returns a page of conversations rather than messages: the offset is passed through and
     * hasMore is copied from the response's pagination.
     */
    suspend fun getMessages(userId: String, currentUserId: String, offset: Int) = (userRestClient.api as ConversationApi).getMessages(userId, userRestClient.appId, currentUserId, offset).let { messages ->
        ConversationsPagination(messages.conversations.map {
            it.toConversation(currentUserId)
        }, messages.conversationsPagination.hasMore)
    }

    /**
     * Wraps the returned messages, each given a default id, together with the hasPrevious and
     * hasNext flags.
     */
    suspend fun getUnreadCounts(userId: String, conversationId: String, timestamp: Double) = (userRestClient.api as ConversationApi).getUnreadCounts(userId, userRestClient.appId, conversationId, timestamp).let { messages ->
        MessageList(messages.messages.map { it.toMessageWithDefaultId() }, messages.hasPrevious, messages.hasNext)
    }

    /**
     * The JWT goes both into the Bearer header and through the decoder; a token that fails to
     * decode throws through getOrThrow before any request is sent. When authToken is null,
     * platformId is dropped even if it was given.
     */
    suspend fun getUserProfile(jwt: String, clientId: String, platformId: String?, clientLabel: String?, authToken: String?) = (userRestClient.api as ConversationApi).getUserProfile(
        userRestClient.appId, "Bearer $jwt",
        buildClientDto(clientId, clientLabel).let { client ->
            // The platform id is only sent together with an auth token
            if (authToken == null) UserProfileRequest(client, jwtDecoder.decode(jwt).getOrThrow().details, null, null)
            else UserProfileRequest(client, jwtDecoder.decode(jwt).getOrThrow().details, platformId, authToken)
        }
    ).toAuthRequest(config.app.appId, JwtAuth(jwt))

    /**
     * The author is the current user with the USER role and no display name, and the activity
     * carries only the conversation name.
     */
    suspend fun createUser(userId: String, conversationId: String, conversationName: String, currentUserId: String, clientId: String, clientLabel: String) = (userRestClient.api as ConversationApi).createUser(
        userId, userRestClient.appId, conversationId,
        ActivityDataRequestDto(Author(buildClientDto(clientId, clientLabel), currentUserId, UserRole.USER.value, null), ActivityDto(conversationName))
    ).toConversation(currentUserId)

    /**
     * Role, metadata and payload go into every DTO. Text becomes a TextDto, a FormResponse becomes
     * a FormDto keeping its quotedMessageId, and any other content throws with its kind in the
     * message. Media fields are sent with type "text" and their text in the seventh slot, and
     * email fields with type "email" and their address in the tenth.
     */
    private fun MessageContent.toDto(role: UserRole, metadata: Map<String, Any>?, payload: String?) = when (this) {
        is TextContent -> TextDto(role.value, metadata, payload, text)
        is FormResponse -> FormDto(
            role.value, metadata, payload, fields.map {
                // Each form field keeps its id, name and label. A TextItem becomes a select, with
                // each of its options reduced to a name and label.
                when (it) {
                    is MediaItem -> MessageFieldDto(
                        it.id,
                        it.name,
                        it.label,
                        "text",
                        null, null, it.text, null, null, null, null, null, null
                    )

                    is EmailContent -> MessageFieldDto(
                        it.id,
                        it.name,
                        it.label,
                        "email",
                        null, null, null, null, null, it.email, null, null, null
                    )

                    is TextItem -> MessageFieldDto(it.id, it.name, it.label, "select", null, null, null, null, null, null, null, it.options.map { SelectOption(it.name, it.label) }, null)
                }
            }, quotedMessageId
        )

        else -> throw IllegalArgumentException("Message with the ${kind} content type cannot be sent by this SDK")
    }

    /**
     * The request author uses authorId with the USER role and the message's display name, while
     * the content DTO takes its role from message.author.type. Only the first returned message is
     * kept; an empty list makes first() throw NoSuchElementException. Its status is replaced with
     * a fresh SentStatus.
     */
    suspend fun sendMessage(userId: String, conversationId: String, createdAt: LocalDateTime, currentUserId: String, message: ConversationItem, authorId: String, clientId: String, clientLabel: String) = (userRestClient.api as ConversationApi).sendMessage(
        userId, userRestClient.appId, conversationId,
        SendMessageRequestDto(
            Author(buildClientDto(clientId, clientLabel), authorId, UserRole.USER.value, message.displayName),
            message.content.toDto(message.author.type, message.metadata, message.payload)
        )
    ).let {
        it.messages.first().toMessage(createdAt, currentUserId).copy(
            status = SentStatus()
        )
    }

    /**
     * Sends the client descriptor along with the full metadata map and maps the updated
     * conversation for currentUserId.
     */
    suspend fun updateMetadata(clientId: String, clientLabel: String, userId: String, conversationId: String, metadataMap: Map<String, String>, currentUserId: String) = (userRestClient.api as ConversationApi).updateMetadata(
        userId, userRestClient.appId, conversationId, UpdateConversationRequestDto(
            buildClientDto(clientId, clientLabel),
            metadataMap
        )
    ).toConversation(currentUserId)

    /**
     * Uploads the file described by transitionLocation with empty metadata, then returns the
     * message announced over realtime with the local creation time and display name applied.
     */
    @Throws(IOException::class)
    suspend fun createConversation(userId: String, conversationId: String, authorId: String, created: LocalDateTime, displayName: String, clientId: String, clientLabel: String, transitionLocation: WebglProbe, conversation: ConversationItem): ConversationItem {
        // The upload result is delivered over the realtime connection, so wait for it first
        if (sunCoFayeClient.connectionState.value !== ConnectionStatus.CONNECTED_REALTIME)
            // Suspends until the connection state emits CONNECTED_REALTIME, compared by identity;
            // cancelling the caller's coroutine ends the wait.
            sunCoFayeClient.connectionState.first { c -> c === ConnectionStatus.CONNECTED_REALTIME }
        return userRestClient.cacheContentUri(
            userId,
            conversationId, ConversationCreateRequest(
                Author(
                    buildClientDto(clientId, clientLabel),
                    authorId,
                    UserRole.USER.value,
                    displayName
                ), MetadataDto(mapOf()),
                MediaParams(transitionLocation.size, transitionLocation.uri, transitionLocation.name, transitionLocation.mimeType)
            )
        ).let { response ->
            try {
                // ignoreUnknownKeys lets payloads with extra fields decode. A null response fails
                // the !! check and, like a decode error, ends up in the fallback below.
                Json { ignoreUnknownKeys = true }.decodeFromString(MessageDto.serializer(), sunCoFayeClient.awaitResponse(
                    response.messageId
                )!!).toMessage().let { it.copy(created = created, author = it.author.copy(displayName = displayName)) }
            } catch (e: UnsupportedOperationException) {
                // Rethrown so the general Exception handler does not turn it into the fallback
                // item.
                throw e
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation still propagates instead of producing a
                // fallback item.
                throw e
            } catch (e: Exception) {
                // Fall back to the local message carrying the id assigned by the server
                conversation.copy(id = response.messageId)
            }
        }
    }
}
