/*
 * Bridges a Faye client to the app's action store: it registers itself as the client's listener at
 * construction and turns each callback into coroutine work on the supplied scope. Connection
 * lifecycle callbacks keep connectionState current and hand the follow-up work to helper coroutine
 * objects that receive this client. Error callbacks are serialized through a mutex, so retry
 * handling runs one at a time. Incoming messages go from onMessage to handleEvent, which decodes
 * each event and dispatches a matching action to the ContentState. awaitResponse lets a caller
 * suspend until a separate listener resumes it.
 */
package app.realtime

import app.action.ActivityEventReceived
import app.action.SetConnectionStatus
import app.action.ContentState
import app.action.ConversationAddedEvent
import app.action.ConversationRemovedEvent
import app.action.ConversationUpdateEvent
import app.action.MessageReceived
import app.action.UserMergeReceived
import app.conversation.model.ActivityData
import app.conversation.model.ActivityEvent
import app.conversation.model.RealtimeSettings
import app.conversation.model.UserMerge
import app.conversation.model.UserRole
import app.conversation.model.toMessageWithDefaultId
import connection.ConnectionStatus
import dto.UserMergeDataDto
import faye.FayeClientError
import faye.FayeClientListener
import faye.HandshakeMessage
import fayeclient.FayeClient
import helpcenter.HelpCenterLocale
import time.TimestampMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import userdata.UserHolder
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared by the helper coroutines created below, which receive this instance and can reach its
 * public members, such as fayeClient, connectionState and retryCount.
 */
internal class RealtimeClient(
    val fayeClient: FayeClient,
    val actionDispatcher: ContentState,
    val coroutineScope: CoroutineScope,
    val json: Json,
    val sunCoFayeInMemoryDataSource: UserHolder,
) : FayeClientListener {
    init {
        // Registration in init means callbacks can start arriving as soon as the Faye client emits
        // them, with no separate start call.
        fayeClient.addListener(this)
    }

    var retryCount = 0

    /**
     * Held for the whole of each reconnectRetry run, so an error that arrives during a retry waits
     * for it instead of starting a second retry.
     */
    private val retryMutex = Mutex()

    /**
     * Starts as DISCONNECTED and is set back to DISCONNECTED by both onDisconnected and
     * onUnsubscribed.
     */
    val connectionState = MutableStateFlow(ConnectionStatus.DISCONNECTED)

    fun sendHandshake() {
        val connData = HelpCenterLocale(null, 3, false)
        val request = HandshakeMessage(connData)
        fayeClient.handshake(request)
    }

    // Realtime settings of the stored user, or null when realtime is disabled
    suspend fun fetchInfo(): RealtimeSettings? =
        sunCoFayeInMemoryDataSource.user.realtimeSettings.takeIf { it.enabled }

    override fun onDisconnected() {
        // Updated synchronously, before the coroutine is launched, so collectors see DISCONNECTED
        // even before disconnectRealtime has started.
        connectionState.update { ConnectionStatus.DISCONNECTED }
        coroutineScope.launch {
            disconnectRealtime()
        }
    }

    override fun onSubscribed(channel: String) {
        coroutineScope.launch {
            connectedRealtime()
        }
    }

    override fun onUnsubscribed(channel: String) {
        coroutineScope.launch {
            // Here the state update runs inside the launched coroutine, and the status is also
            // dispatched as a SetConnectionStatus action so the store learns of it too.
            connectionState.update {
                ConnectionStatus.DISCONNECTED
            }
            actionDispatcher.dispatch(
                SetConnectionStatus(
                    connectionStatus = ConnectionStatus.DISCONNECTED,
                ),
            )
        }
    }

    override fun onConnected() {
        coroutineScope.launch {
            connectRealtime()
        }
    }

    override fun onError(fayeClientError: FayeClientError, e: Exception?) {
        coroutineScope.launch {
            retryMutex.withLock {
                reconnectRetry(fayeClientError, e)
            }
        }
    }

    /**
     * Expects a JSON object with an "events" array, and passes each element to handleEvent in
     * index order.
     */
    override fun onMessage(channel: String, message: String) {
        try {
            val messageContent = JSONObject(message)
            val jsonArray = messageContent.getJSONArray("events")
            for (i in 0 until jsonArray.length()) {
                // The catch is per element, so one bad entry does not drop the rest: for events
                // [valid, 5, valid], index 1 fails in getJSONObject and is skipped, while indexes
                // 0 and 2 are still handled.
                try {
                    val obj = jsonArray.getJSONObject(i)
                    handleEvent(obj)
                } catch (e: JSONException) {
                    // Malformed events are skipped
                }
            }
        } catch (e: JSONException) {
            // Messages without a valid events array are ignored
        }
    }

    fun handleEvent(obj: JSONObject) {
        // The org.json object is converted back to a string because kotlinx.serialization decodes
        // from text; an event that does not fit WsFayeMessageDto is dropped silently.
        val eventString = obj.toString()
        val event: WsFayeMessageDto = try {
            json.decodeFromString(WsFayeMessageDto.serializer(), eventString)
        } catch (e: SerializationException) {
            return
        }
        val type = event.type
        // Nullable, so each conversation branch returns early when it is missing; only user:merge
        // works without it.
        val conversationId = event.conversation.id
        when {
            // Needs both the type and a non-null payload. A "message" event without a message
            // fails every later condition and ends in the else branch.
            type == "message" && event.message != null -> {
                if (conversationId == null) {
                    return
                }

                // Dispatch happens in a launched coroutine, so handleEvent returns before the
                // action is delivered.
                coroutineScope.launch {
                    val message = event.message.toMessageWithDefaultId()
                    val messageReceived = MessageReceived(message, conversationId)
                    actionDispatcher.dispatch(messageReceived)
                }
            }

            type == "activity" && event.activity != null -> {
                if (conversationId == null) {
                    return
                }
                coroutineScope.launch {
                    val activity = event.activity
                    val userRole = activity.role
                    // An activity type or role that has no matching enum entry becomes null rather
                    // than failing. Missing queue positions default to 0.
                    val activityEvent = ActivityEvent(
                        conversationId = conversationId,
                        activityData = ActivityData.values().find { it.type == activity.type },
                        userId = activity.userId,
                        userName = activity.details.userName,
                        userAvatarUrl = activity.details.userAvatarUrl,
                        role = UserRole.values().firstOrNull { it.value == userRole },
                        // Business activities use the conversation timestamp
                        lastRead = if (UserRole.BUSINESS.value == userRole) {
                            TimestampMapper.toLocalDateTime(event.conversation.timestamp)
                        } else {
                            TimestampMapper.toLocalDateTime(activity.details.timestamp)
                        },
                        responseTime = activity.details.responseTime,
                        queuePosition = activity.details.queuePosition ?: 0L,
                        lowestQueuePosition = activity.details.lowestQueuePosition ?: 0L,
                    )
                    actionDispatcher.dispatch(
                        ActivityEventReceived(activityEvent),
                    )
                }
            }

            type == "conversation:added" -> {
                if (conversationId == null) {
                    return
                }
                coroutineScope.launch {
                    val addedEvent = ConversationAddedEvent(conversationId)
                    actionDispatcher.dispatch(addedEvent)
                }
            }

            type == "conversation:removed" -> {
                if (conversationId == null) {
                    return
                }
                coroutineScope.launch {
                    val removedEvent = ConversationRemovedEvent(conversationId)
                    actionDispatcher.dispatch(removedEvent)
                }
            }

            type == "conversation:update" -> {
                if (conversationId == null) {
                    return
                }
                // An update that has no status is dropped entirely, even when it carries metadata.
                val conversationStatus = event.conversation.status ?: return
                val conversationMetadata = event.conversation.metadata
                coroutineScope.launch {
                    val updateEvent = ConversationUpdateEvent(conversationId, conversationStatus, conversationMetadata)
                    actionDispatcher.dispatch(updateEvent)
                }
            }

            type == "user:merge" -> {
                // Null when the merge payload cannot be decoded
                val userMergeData: UserMergeDataDto? = try {
                    // A missing "data" object throws JSONException, not SerializationException. When
                    // called from onMessage, that event is then skipped by the per-event catch
                    // there.
                    json.decodeFromString(UserMergeDataDto.serializer(), obj.getJSONObject("data").toString())
                } catch (e: SerializationException) {
                    null
                }
                if (userMergeData != null) {
                    // Only the surviving user's id, its userId and the reason are kept from the
                    // decoded payload.
                    val userMerge = UserMerge(userMergeData.survivingAppUser.id, userMergeData.survivingAppUser.userId, userMergeData.reason)
                    coroutineScope.launch {
                        actionDispatcher.dispatch(UserMergeReceived(userMerge))
                    }
                }
            }

            else -> {
                // Unknown event types are ignored
            }
        }
    }

    /**
     * Each lifecycle step creates a new helper object that receives this client, so no helper
     * state is carried over between calls.
     */
    private suspend fun connectRealtime() = ConnectRealtimeCoroutine(this).run()

    private suspend fun connectedRealtime() = ConnectedRealtimeCoroutine(this).run()

    private suspend fun disconnectRealtime() = DisconnectRealtimeCoroutine(this).run()

    private suspend fun reconnectRetry(fayeClientError: FayeClientError, e: Exception?) =
        ReconnectRetryCoroutine(fayeClientError, e ?: Exception(fayeClientError.name), this).run()

    /**
     * Suspends with no timeout until the registered BackAction resumes cont with a String or null.
     * If the caller is cancelled first, the listener is removed from the Faye client.
     */
    suspend fun awaitResponse(clientId: String) = suspendCancellableCoroutine<String?> { cont ->
        val backAction = BackAction(this, cont, clientId)
        fayeClient.addListener(backAction)
        cont.invokeOnCancellation {
            fayeClient.removeListener(backAction)
        }
    }
}
