package app.conversation5

import api.ConversationApi
import app.action.ClientRequestFactory
import app.conversation.model.Config2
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
import app.conversation.model.WebglProbe
import app.conversation.model.toMessage
import app.conversation.model.toMessageWithDefaultId
import app.core.TaggedHolder
import app.core2.JwtDecoder
import app.realtime.RealtimeClient
import app.support2.AuthRequestMapper
import app.support2.ProtoExtensions
import app.support2.ResponseMapper
import app.support2.ResultUnwrapper
import auth.UserProfileRequest
import app.conversation.model.Author
import dto.ConversationCreateRequest
import dto.ConversationStartType
import dto.Email
import dto.FormDto
import dto.MediaFieldDto
import dto.MediaParams
import dto.MetadataDto
import dto.Select
import dto.SelectOption
import dto.SendMessageRequestDto
import dto.StartConversationRequest
import dto.TextDto
import dto.UpdateConversationRequestDto
import dto.UserCreateRequest
import java.io.IOException
import java.time.LocalDateTime
import connection.ConnectionStatus
import app.core.ConversationKitSettings
import kotlinx.coroutines.flow.first

/**
 * Every REST call casts userRestClient.api to ConversationApi. Paths use userRestClient.appId,
 * while auth results are tagged with config.app.appId.
 */
internal class ConversationRepository(
    private val conversationKitSettings: ConversationKitSettings,
    private val config: Config2,
    private val sunCoFayeClient: RealtimeClient,
    private val userRestClient: TaggedHolder,
    private val clientDtoProvider: ClientRequestFactory
) {
    private val jwtDecoder = JwtDecoder()

    fun buildClientDto(clientId: String, clientLabel: String) = clientDtoProvider.buildRequest(conversationKitSettings.appId, clientId, clientLabel)

    /**
     * A null or empty intro text starts the conversation as CONVERSATION_START. Any other text
     * makes it PROACTIVE and is sent along with the request.
     */
    suspend fun startConversation(userId: String, conversationType: ConversationType, introText: String?, conversationMetadata: Map<String, String>?, clientId: String, clientLabel: String, currentUserId: String) = ResponseMapper.unwrap(
        ResponseMapper.toConversation(
            (userRestClient.api as ConversationApi).startConversation(
                userId, userRestClient.appId, userRestClient.appUserId,
                StartConversationRequest(
                    conversationType,
                    if (introText.isNullOrEmpty()) ConversationStartType.CONVERSATION_START else ConversationStartType.PROACTIVE,
                    buildClientDto(clientId, clientLabel),
                    introText,
                    conversationMetadata
                )
            ), currentUserId
        )
    )

    suspend fun updateConversation(userId: String, credentials: ProtoExtensions) = AuthRequestMapper.toAuthRequest(
        (userRestClient.api as ConversationApi).updateConversation(userId, userRestClient.appId, userRestClient.appUserId), config.app.appId, credentials
    )

    suspend fun deleteConversation(userId: String, conversationId: String, currentUserId: String) = ResponseMapper.unwrap(
        ResponseMapper.toConversation(
            (userRestClient.api as ConversationApi).deleteConversation(userId, userRestClient.appId, conversationId), currentUserId
        )
    )

    /**
     * Every returned conversation is unwrapped against currentUserId. The server's hasMore flag is
     * passed through unchanged for paging by offset.
     */
    suspend fun getMessages(userId: String, currentUserId: String, offset: Int) = (userRestClient.api as ConversationApi).getMessages(userId, userRestClient.appId, currentUserId, offset).let { messages ->
        ConversationsPagination(messages.conversations.map {
            ResponseMapper.unwrap(ResponseMapper.toItem(it, currentUserId))
        }, messages.conversationsPagination.hasMore)
    }

    /**
     * Messages without an id receive a default one. The hasPrevious and hasNext flags are copied
     * unchanged.
     */
    suspend fun getUnreadCounts(userId: String, conversationId: String, timestamp: Double) = (userRestClient.api as ConversationApi).getUnreadCounts(userId, userRestClient.appId, conversationId, timestamp).let { messages ->
        MessageList(messages.messages.map { it.toMessageWithDefaultId() }, messages.hasPrevious, messages.hasNext)
    }

    /**
     * The user id in the request body is decoded from the same JWT that is sent as the Bearer
     * header, not taken from a parameter.
     */
    suspend fun getUserProfile(jwt: String, clientId: String, platformId: String?, clientLabel: String, authToken: String?) = AuthRequestMapper.toAuthRequest(
        (userRestClient.api as ConversationApi).getUserProfile(
            userRestClient.appId, "Bearer $jwt",
            buildClientDto(clientId, clientLabel).let { client ->
                // The platform id is only sent together with an auth token
                if (authToken == null) UserProfileRequest(client, ResultUnwrapper.unwrap(jwtDecoder.decode(jwt)).userId, null, null)
                else UserProfileRequest(client, ResultUnwrapper.unwrap(jwtDecoder.decode(jwt)).userId, platformId, authToken)
            }
        ),
        config.app.appId, JwtAuth(jwt)
    )

    /**
     * The new author joins with the USER role and a null display name.
     */
    suspend fun createUser(userId: String, conversationId: String, conversationName: String, currentUserId: String, clientId: String, clientLabel: String) = ResponseMapper.unwrap(
        ResponseMapper.toConversation(
            (userRestClient.api as ConversationApi).createUser(
                userId, userRestClient.appId, conversationId,
                UserCreateRequest(conversationName, Author(buildClientDto(clientId, clientLabel), currentUserId, UserRole.USER.value, null))
            ), currentUserId
        )
    )

    /**
     * Only text content and form responses can be converted. Any other content kind throws
     * IllegalArgumentException, and because sendMessage builds its request first, nothing is sent
     * in that case.
     */
    private fun MessageContent.toDto(role: UserRole, metadata: Map<String, String>, payload: String?) = when (this) {
        is TextContent -> TextDto(role.value, metadata, payload, text)
        is FormResponse -> FormDto(
            role.value, metadata, payload, fields.map {
                // Each form field keeps its id, name and label. A TextItem becomes a Select, with
                // each of its options reduced to a name and label.
                when (it) {
                    is MediaItem -> MediaFieldDto(
                        it.id,
                        it.name,
                        it.label,
                        it.fileUrl
                    )

                    is EmailContent -> Email(
                        it.id,
                        it.name,
                        it.label,
                        it.email
                    )

                    is TextItem -> Select(it.id, it.name, it.label, it.options.map { SelectOption(it.name, it.label) })
                }
            }, quotedMessageId
        )

        else -> throw IllegalArgumentException("Message with the ${kind} content type cannot be sent by this SDK")
    }

    /**
     * The request author always has the USER role and uses authorId. The content DTO takes its
     * role from the message's own author type.
     */
    suspend fun sendMessage(userId: String, conversationId: String, createdAt: LocalDateTime, currentUserId: String, message: ConversationItem, authorId: String, clientId: String, clientLabel: String) = (userRestClient.api as ConversationApi).sendMessage(
        userId, userRestClient.appId, conversationId,
        SendMessageRequestDto(
            Author(buildClientDto(clientId, clientLabel), authorId, UserRole.USER.value, message.displayName),
            message.content.toDto(message.author.type, message.metadata, message.payload)
        )
    ).let {
        // Only the first returned item is used. Its status is always replaced with a fresh
        // SentStatus, whatever the server reported.
        it.items.first().toMessage(createdAt, currentUserId).copy(
            status = SentStatus()
        )
    }

    suspend fun updateMetadata(clientId: String, clientLabel: String, userId: String, conversationId: String, metadataMap: Map<String, String>, currentUserId: String) = ResponseMapper.unwrap(
        ResponseMapper.toConversation(
            (userRestClient.api as ConversationApi).updateMetadata(
                userId, userRestClient.appId, conversationId, UpdateConversationRequestDto(
                    buildClientDto(clientId, clientLabel),
                    metadataMap
                )
            ), currentUserId
        )
    )

    @Throws(IOException::class)
    suspend fun createConversation(userId: String, conversationId: String, authorId: String, created: LocalDateTime, displayName: String, clientId: String, clientLabel: String, transitionLocation: WebglProbe, conversation: ConversationItem): ConversationItem {
        // The upload result is delivered over the realtime connection, so wait for it first
        if (sunCoFayeClient.connectionState.value !== ConnectionStatus.CONNECTED_REALTIME)
            // Suspends with no timeout until the connection state becomes CONNECTED_REALTIME, so
            // the upload is not sent before then.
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
                // The realtime reply is matched by the message id from the upload response. The
                // caller's creation time and display name replace the ones in the reply.
                sunCoFayeClient.awaitResponse(
                    response.messageId
                ).copy(created = created, displayName = displayName)
            } catch (e: UnsupportedOperationException) {
                // UnsupportedOperationException is rethrown to the caller. It must stay ahead of
                // the general Exception clause, which would otherwise turn it into the local
                // fallback copy.
                throw e
            } catch (e: Exception) {
                // Fall back to the local message carrying the id assigned by the server
                conversation.copy(uid = response.messageId)
            }
        }
    }
}
