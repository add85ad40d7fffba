/*
 * Turns each incoming session action into one result event by sending it to a private handler that
 * reads or writes local storage or calls the REST client. Handlers that write to
 * conversationKitStorage or proactiveMessagingStorage do so on that storage's own dispatcher
 * through withContext. The two network paths, sendUserMessage and initializeConversation, build a
 * client request from the app key plus the stored token and name, call the API, convert the
 * response into an auth response for config.app.id, save it in appStorage and wrap it in a
 * ResultHolder. Errors raised inside their try blocks come back as ErrorHolder results: HTTP 401
 * and 403 become UserAccessRevoked, and CancellationException is rethrown.
 */
package app.conversation3

import app.action.AccessDeniedEffect as UnhandledResult
import app.action.CheckForPersistedUserResult
import app.action.ClearConversation
import app.action.ClearProactiveMessage as RemoveProactiveMessage
import app.action.ClientRequestFactory
import app.action.Completed
import app.action.ConversationCleared
import app.action.ConversationInfoResult
import app.action.DismissAction
import app.action.DisplayProbe as ConversationKitStorage
import app.action.Event as Action
import app.action.FetchConversationInfo
import app.action.GetProactiveMessage
import app.action.LoadSession
import app.action.LoginUser
import app.action.NetworkConnectionChanged
import app.action.NetworkConnectionStatusUpdate
import app.action.ProactiveMessageLoaded
import app.action.PushTokenPrepared
import app.action.RenameConversation
import app.action.SaveMetadata
import app.action.SendMessage
import app.action.SendUserMessageResult
import app.action.SessionState2 as SessionAction
import app.action.UserAccessRevoked
import app.action.UserLoggedInEffect as ConversationStarted
import auth.AuthFailure
import claims.ConversationInfo
import app.core2.JwtDecoder
import app.core2.JwtExpiry
import dto.ClientDto
import dto.ConversationKind
import dto.ConversationRequest
import dto.StartConversationRequest
import http.ApiException
import java.net.HttpURLConnection
import java.util.Objects
import java.util.concurrent.CancellationException
import app.core.ConversationKitSettings
import app.core.FailureResult as ErrorHolder
import app.core.SuccessResult as ResultHolder
import kotlinx.coroutines.withContext
import logging.LoggingTags
import login.StartConversationData
import mapping.getOrThrow
import mapping.toAuthRequest
import mapping.toAuthRequestForApp
import app.conversation.model.Config
import app.conversation.model.ConversationType
import app.conversation.model.JwtAuth
import app.conversation.model.ScheduleType
import network.NetworkFailure
import app.core4.HttpClient
import app.util2.TaggedHolder

/**
 * Every field is a val, so each call to process depends only on its action and on what the
 * injected storages and clients return.
 */
internal class ActionProcessor(
    private val conversationKitSettings: ConversationKitSettings,
    private val config: Config,
    private val appRestClient: HttpClient,
    private val clientDtoProvider: ClientRequestFactory,
    private val appStorage: ErrorCause,
    private val conversationKitStorage: ConversationKitStorage,
    private val proactiveMessagingStorage: ProactiveMessagingStorage,
    private val metadataManager: TaggedHolder
) : ActionHandler {

    private val jwtDecoder = JwtDecoder(22)

    /**
     * Each branch of the when returns a non-null event, even though the return type allows null.
     */
    override suspend fun process(action: SessionAction): Action? {
        return when (action) {
            is NetworkConnectionStatusUpdate -> {
                // Connectivity updates need no I/O, so the status is passed straight through in
                // the event.
                NetworkConnectionChanged(action.connectionStatus)
            }

            is SendMessage -> {
                sendUserMessage(action)
            }

            is LoginUser -> {
                initializeConversation(action)
            }

            is LoadSession -> {
                loadSession()
            }

            is RenameConversation -> {
                renameConversation(action)
            }

            is ClearConversation -> {
                clearConversation(action)
            }

            is FetchConversationInfo -> {
                fetchConversationInfo()
            }

            is SaveMetadata -> {
                saveMetadata(action)
            }

            is DismissAction -> {
                clearProactiveStorage(action)
            }

            is GetProactiveMessage -> {
                getProactiveMessage(action)
            }

            is RemoveProactiveMessage -> {
                removeProactiveMessage(action)
            }

            else -> {
                Objects.toString(action)
                LoggingTags.tag
                // Any action type not listed above ends here and yields UnhandledResult, so a new
                // action type must be added to the when before it is handled.
                UnhandledResult
            }
        }
    }

    /**
     * Builds a request only when the metadata is non-empty and the kind is CONVERSATION_START. For
     * example, a PROACTIVE send or empty metadata both give null.
     */
    private suspend fun startConversation(
        client: ClientDto,
        conversationKind: ConversationKind
    ): StartConversationRequest? {
        val metadata = metadataManager.buildTicketMetadata()
        return if (!metadata.isNullOrEmpty() && conversationKind == ConversationKind.CONVERSATION_START)
            StartConversationRequest(
                ConversationType.PERSONAL,
                conversationKind,
                client,
                metadata = metadata
            )
        else
            null
    }

    /**
     * Writes the conversation id into storage on the storage's dispatcher, then echoes the same id
     * back in ConversationCleared.
     */
    private suspend fun clearConversation(action: ClearConversation): ConversationCleared {
        withContext(conversationKitStorage.dispatcher) {
            conversationKitStorage.storedName = action.conversationId
        }
        return ConversationCleared(action.conversationId)
    }

    /**
     * Only the user load runs on appStorage's dispatcher, and the token is fetched on the caller's
     * context. The name slot is filled with ResultHolder(Unit), not a stored value.
     */
    private suspend fun loadSession(): CheckForPersistedUserResult {
        val user = withContext(appStorage.dispatcher) { appStorage.loadUserFromStorage() }
        val token = conversationKitStorage.fetchToken()
        val userName = ResultHolder(Unit)
        return CheckForPersistedUserResult(user, userName, token)
    }

    private suspend fun sendUserMessage(sendMessage: SendMessage): Action {

        var client = clientDtoProvider.buildRequest(
            conversationKitSettings.appKey,
            conversationKitStorage.fetchToken(),
            conversationKitStorage.fetchName()
        )
        // Gives null when messageId is null or no stored item is found for it.
        var proactiveMsg = getProactiveMessageText(sendMessage.messageId)

        // The kind depends only on the proactive text: null or empty gives CONVERSATION_START, and
        // any other text gives PROACTIVE.
        var conversationKind =
            if (proactiveMsg.isNullOrEmpty()) {
                ConversationKind.CONVERSATION_START
            } else {
                ConversationKind.PROACTIVE
            }

        // Null unless the kind is CONVERSATION_START and metadata exists, as startConversation
        // decides.
        val metadata = startConversation(client, conversationKind)

        val request = ConversationRequest(
            client,
            conversationKind,
            proactiveMsg,
            metadata
        )

        // Only this block is guarded, so errors from building the client or reading storage above
        // reach the caller as exceptions.
        val result = try {
            val jwt = appRestClient.api.sendRequest(
                appRestClient.baseUrl,
                client.userId,
                request
            )
            val authResponse = jwt.toAuthRequestForApp(config.app.id)
            // The auth response is saved before it is wrapped, so a failing save is caught below
            // and reported as an error result.
            appStorage.save(authResponse)
            ResultHolder(authResponse)
        } catch (e: NetworkFailure) {
            LoggingTags.tag
            ErrorHolder(e)
        } catch (e: ApiException) {
            // 401 and 403 return UserAccessRevoked at once and skip SendUserMessageResult. Other
            // status codes become an ordinary error result.
            when (e.statusCode) {
                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> return UserAccessRevoked(
                    ErrorHolder(e)
                )

                else -> ErrorHolder(e)
            }
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation from being turned into an ordinary error
            // result.
            if (e is CancellationException) {
                throw e
            }

            LoggingTags.tag
            ErrorHolder(e)
        }
        // The name is read again after the request, so it reflects storage at this moment.
        return SendUserMessageResult(result, conversationKitStorage.fetchName())
    }

    /**
     * Yields the stored item's jwt field. A null id short-circuits to null without reading
     * storage, and a missing item also gives null.
     */
    private suspend fun getProactiveMessageText(proactiveMessageId: Int?): String? {
        return proactiveMessageId?.let {
            proactiveMessagingStorage.fetchItems(it)
        }?.jwt
    }

    /**
     * Stores action.value on the storage dispatcher and reports the same value as pushToken.
     */
    private suspend fun renameConversation(action: RenameConversation): Action {
        withContext(conversationKitStorage.dispatcher) {
            conversationKitStorage.storedValue = action.value
        }

        return PushTokenPrepared(pushToken = action.value)
    }

    /**
     * The action's contents are not read, because the whole proactive block is cleared.
     */
    private suspend fun clearProactiveStorage(action: DismissAction): Action {
        withContext(proactiveMessagingStorage.dispatcher) {
            proactiveMessagingStorage.clearProactiveStorageBlock()
        }
        return Completed
    }

    /**
     * Removes only the entry for action.proactiveMessageId, on the storage dispatcher.
     */
    private suspend fun removeProactiveMessage(action: RemoveProactiveMessage): Action {
        withContext(proactiveMessagingStorage.dispatcher) {
            proactiveMessagingStorage.removeProactiveBlock(action.proactiveMessageId)
        }
        return Completed
    }

    /**
     * A missing item becomes an ErrorHolder holding an IllegalArgumentException that names the id,
     * so the caller gets ProactiveMessageLoaded in both cases.
     */
    private suspend fun getProactiveMessage(action: GetProactiveMessage): Action {
        val proactiveMsg =
            proactiveMessagingStorage.fetchItems(action.proactiveMessageId)
        return ProactiveMessageLoaded(
            proactiveMsg?.let {
                ResultHolder(it)
            } ?: ErrorHolder(
                IllegalArgumentException(
                    "Couldn't find proactive message for id ${action.proactiveMessageId}"
                )
            )
        )
    }

    /**
     * Reads the stored ScheduleType without switching dispatcher and wraps it as is.
     */
    private suspend fun fetchConversationInfo(): ConversationInfoResult {
        val metadataResult: ScheduleType = conversationKitStorage.loadConversationInfo()
        return ConversationInfoResult(metadataResult)
    }

    /**
     * Persists only action.schedule.name, not the schedule object itself.
     */
    private suspend fun saveMetadata(action: SaveMetadata): Action {
        withContext(conversationKitStorage.dispatcher) {
            conversationKitStorage.stateName = action.schedule.name
        }
        return Completed
    }

    /**
     * The whole body sits inside try, so unlike sendUserMessage, failures from building the client
     * or decoding action.jwt also become error results. The steps run in order: build the client,
     * decode and check expiry, post, convert, save, wrap.
     */
    private suspend fun initializeConversation(action: LoginUser): Action {
        return try {
            val client = clientDtoProvider.buildRequest(
                conversationKitSettings.appKey,
                conversationKitStorage.fetchToken(),
                conversationKitStorage.fetchName()
            )
            // If getOrThrow throws anything other than ApiException or cancellation, the generic
            // catch below returns ConversationStarted with an ErrorHolder.
            val jwt: ConversationInfo = jwtDecoder.decode(action.jwt).getOrThrow()
            // When JwtExpiry.isExpired accepts the decoded token, this returns AuthFailure before any request is
            // sent.
            jwt.takeIf { JwtExpiry.isExpired(it) }?.let {
                return UserAccessRevoked(ErrorHolder(AuthFailure()))
            }
            // jwt.details comes from the decoded token, while the header below carries the raw
            // encoded token string.
            val startConversationData = StartConversationData(
                client,
                jwt.details,
                null,
                null
            )
            val jwts = appRestClient.api.postRequest(
                appRestClient.baseUrl,
                "Bearer ${action.jwt}",
                startConversationData
            )

            // The raw token is kept in JwtAuth with the response, while sendUserMessage converts
            // without it.
            val authResponse = jwts.toAuthRequest(config.app.id, JwtAuth(action.jwt))
            appStorage.save(authResponse)
            ConversationStarted(ResultHolder(authResponse))
        } catch (e: ApiException) {
            when (e.statusCode) {
                // 401 and 403 map to UserAccessRevoked as in sendUserMessage. Other codes are
                // reported through ConversationStarted with the error.
                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> UserAccessRevoked(
                    ErrorHolder(e)
                )

                else -> ConversationStarted(ErrorHolder(e))
            }
        } catch (e: Exception) {
            // Cancellation must keep propagating, so it is rethrown instead of being wrapped as a
            // failed start.
            if (e is CancellationException) {
                throw e
            }
            LoggingTags.tag
            ConversationStarted(ErrorHolder(e))
        }
    }
}
