package app.ui.viewmodel

import app.events2.ScopeErrorHandler
import app.storage.PreferenceStorage
import app.util3.TokenProviderImpl
import app.util3.UrlProvider
import com.jalronex.domain.entities.data.log.LogData
import app.auth.ClientConfig
import cn.zhxu.okhttps.OkHttps
import cn.zhxu.okhttps.WebSocket
import cn.zhxu.stomp.Header
import cn.zhxu.stomp.Message
import cn.zhxu.stomp.Stomp
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.logInfo
import services.BinanceSocket

class SocketManager(
    private val preferenceStorage: PreferenceStorage,
    val logManager: LogManager,
    private val urlProvider: UrlProvider,
    private val tokenProvider: ClientConfig
) : BinanceSocket {
    var token: String? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + ScopeErrorHandler(this))

    val stateHolder = SocketStateHolder(logManager)
    var client: Stomp? = null

    private var connectJob: Job? = null
    private var healthJob: Job? = null

    val subscriptions = ConcurrentHashMap<String, MutableStateFlow<String?>>()

    init {
        // Each access token the token provider's store is handed (a sign-in, a refresh) becomes
        // the token the socket connects with.
        @Suppress("UNCHECKED_CAST")
        connectJob = (tokenProvider as TokenProviderImpl).tokenStore.token
            .onEach(ValueSaveContinuation(this, null) as suspend (String?) -> Unit).launchIn(scope)
    }

    @Suppress("UNCHECKED_CAST")
    fun connect(token: String?) {
        // Without a token nothing happens, and the existing client is kept.
        if (token == null) return

        logMessage("Force reconnect")
        // The old client is torn down before the new one is built, so its frames stop first.
        // One whose socket has already closed (an error, a refused token) throws on disconnect:
        // that must not stop the new client, or no reconnect would ever come.
        runCatching { client?.disconnect() }
        client = null

        // The token is masked in the log; the profile uuid is logged in full.
        logMessage(
            "Start connection with:"
            + "\nX-Token: ***"
            + "\nX-Profile-Uuid: " + preferenceStorage.profileUuid())

        // Define the targetUrl
        val targetUrl = urlProvider.url

        // OkHttps builds its shared HTTP instance on first use, and refuses a URL that is not a
        // full http, https, ws or wss one; http is switched to ws.
        val request = OkHttps.webSocket(targetUrl)
        request.heatbeat(10, 20)
        // The same headers go on the upgrade request here and in the connect frame below.
        request.addHeader("X-Token", token)
        val profileUuid = preferenceStorage.profileUuid()
        request.addHeader("X-Profile-Uuid", profileUuid)

        val newClient = Stomp.over(request)
        // FrameHandler takes any argument; each kind reads the one its callback passes.
        newClient.setOnConnected(FrameHandler(kind = 0, target = this) as Consumer<Stomp>)
        newClient.setOnError(FrameHandler(kind = 1, target = this) as Consumer<Message>)
        newClient.setOnException(FrameHandler(kind = 2, target = this) as Consumer<Throwable>)
        newClient.setOnDisconnected(FrameHandler(kind = 3, target = this) as Consumer<WebSocket.Close>)
        val connectHeaders = listOf(
            Header("X-Token", token),
            Header("X-Profile-Uuid", preferenceStorage.profileUuid())
        )

        // The socket is opened under the client lock, which the client also takes when
        // dispatching, so a CONNECTED frame waits until the socket is set.
        newClient.connect(connectHeaders)
        // client is published only after the socket is started; until then subscribeFrame returns
        // early.
        client = newClient
    }

    fun logMessage(message: String) {
        val socketLog = LogData.Socket(message)
        logManager.addLog(socketLog)
        logInfo(message)
    }

    /**
     * Subscriptions are cleared, so a later connect re-subscribes nothing until topics are
     * observed again.
     */
    fun disconnect() {
        connectJob?.cancel()
        healthJob?.cancel()
        subscriptions.clear()
        // Without a token, the reconnect that the client's own close schedules connects nothing.
        token = null
        client?.disconnect()
        client = null
    }

    fun scheduleReconnect() {
        // healthJob doubles as the pending reconnect. While it is active, further requests are
        // ignored, so a burst of errors gives one connect after 3 s.
        if (healthJob?.isActive == true) return

        healthJob = scope.launch {
            delay(3000)
            connect(token)
        }
    }

    override fun observeTopic(topic: String, disableOld: Boolean): Flow<String> {
        // Locked so two observers of a new topic create one flow and send one subscribe.
        synchronized(subscriptions) {
            val topicFlow = subscriptions[topic]
            if (topicFlow == null) {
                subscriptions[topic] = MutableStateFlow(null)
                // When not connected, the CONNECTED handler subscribes the topic later by walking
                // all keys.
                if (stateHolder.stateFlow.value.isConnected) {
                    subscribeFrame(topic)
                }
            } else if (disableOld) {
                // Clearing the value makes the new collector wait for a fresh message;
                // filterNotNull hides the null.
                topicFlow.value = null
            }
            return subscriptions.getValue(topic).filterNotNull()
        }
    }

    internal fun subscribeFrame(topic: String) {
        // Skips when there is no client, or when the topic was unsubscribed in the meantime.
        val client = client ?: return
        val topicFlow = subscriptions[topic] ?: return

        logMessage("Subscribe: $topic")

        val clientHeaders = emptyList<Header>()
        val listener = TopicListener(topic, topicFlow, this)

        // The client refuses an empty topic and reports a topic it already holds instead of
        // adding it twice.
        client.subscribe(topic, clientHeaders, listener)
    }

    override fun unsubscribe(topic: String) {
        logMessage("Unsubscribe topic: $topic")
        // The flow is removed first, so a reconnect will not subscribe the topic again.
        subscriptions.remove(topic)
        client?.unsubscribe(topic)
    }

}
