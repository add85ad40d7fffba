package app.ui.viewmodel

import app.events2.ScopeErrorHandler
import app.storage.PreferenceStorage
import app.util3.UrlProvider
import callbacks.WebSocketListener
import com.jalronex.domain.entities.data.log.LogData
import app.auth.ClientConfig
import java.util.AbstractMap
import java.util.ServiceLoader
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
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
    var client: v5.e_2? = null

    private var connectJob: Job? = null
    private var healthJob: Job? = null

    val subscriptions = ConcurrentHashMap<String, MutableStateFlow<String?>>()



    fun connect(token: String?) {
        // Without a token nothing happens, and the existing client is kept.
        if (token == null) return

        logMessage("Force reconnect")
        // The old client is torn down before the new one is built, so its frames stop first.
        client?.a()
        client = null

        // The token is masked in the log; the profile uuid is logged in full.
        logMessage(
            "Start connection with:"
            + "\nX-Token: ***"
            + "\nX-Profile-Uuid: " + (preferenceStorage as PreferenceStorage).profileUuid())

        // Define the targetUrl
        val targetUrl = urlProvider.url

        // Double-checked initialisation of the shared s5.e_2.a, built under the class lock by one
        // thread only.
        var factory = s5.e_2.a
        if (factory == null) {
            synchronized(s5.e_2::class.java) {
                if (s5.e_2.a == null) {
                    val builder = q6.i_2.c()
                    // a registered service of either kind is rejected
                    val iterator = ServiceLoader.load(s5.b_2::class.java).iterator()
                    // Any entry found throws, even a valid one. A null entry gives
                    // NullPointerException, anything else ClassCastException.
                    if (iterator.hasNext()) {
                        if (iterator.next() == null) {
                            throw NullPointerException()
                        }
                        throw ClassCastException()
                    }
                    val iterator1 = ServiceLoader.load(s5.a_2::class.java).iterator()
                    if (iterator1.hasNext()) {
                        if (iterator1.next() == null) {
                            throw NullPointerException()
                        }
                        throw ClassCastException()
                    }
                    s5.e_2.a = builder.a()
                }
                factory = s5.e_2.a
            }
        }

        // The URL must be set and, after trimming, start with http, https, ws or wss; otherwise
        // s5.f_2 is thrown.
        if (targetUrl == null) {
            throw s5.f_2("在设置 BaseUrl 之前，您必须指定具体路径才能发起请求！")
        }
        val formattedParams = targetUrl.trim()

        if (!formattedParams.startsWith("https://")
            && !formattedParams.startsWith("http://")
            && !formattedParams.startsWith("wss://")
            && !formattedParams.startsWith("ws://")) {
            throw s5.f_2(
                "在设置 BaseUrl 之前，您必须使用全路径URL发起请求，当前URL为：'" + formattedParams + "'")
        }
        val wsTargetUrl = if (formattedParams.startsWith("http")) formattedParams.replaceFirst("http", "ws") else formattedParams

        val request = s5.j_2(factory, wsTargetUrl)
        request.j = 10
        request.k = 20
        // Apply header
        if (request.c == null) {
            request.c = r5.a_2()
        }
        // The same headers go on the upgrade request here and in the connect frame below.
        request.c.a.add(AbstractMap.SimpleEntry("X-Token", token))
        val profileUuid = (preferenceStorage as PreferenceStorage).profileUuid()
        if (request.c == null) {
            request.c = r5.a_2()
        }
        request.c.a.add(AbstractMap.SimpleEntry("X-Profile-Uuid", profileUuid))

        val newClient = v5.e_2(request)
        newClient.g = FrameHandler(kind = 0, target = this)
        newClient.j = FrameHandler(kind = 1, target = this)
        newClient.i = FrameHandler(kind = 2, target = this)
        newClient.h = FrameHandler(kind = 3, target = this)
        val connectHeaders = listOf(
            v5.a_2("X-Token", token),
            v5.a_2("X-Profile-Uuid", (preferenceStorage as PreferenceStorage).profileUuid())
        )

        // The socket is opened under the client lock, which FrameHandler also takes when
        // dispatching, so a CONNECTED frame waits until e and c are set.
        synchronized(newClient) {
            if (!newClient.b && !newClient.c) {
                val clientRequest = newClient.d
                clientRequest.f = WebSocketListener(25, newClient, connectHeaders)
                clientRequest.h = v5.c_2(newClient, 0)
                clientRequest.g = v5.c_2(newClient, 1)
                clientRequest.i = v5.c_2(newClient, 2)
                newClient.e = clientRequest.a()
                newClient.c = true
            }
        }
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
        client?.a()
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

        val clientHeaders = emptyList<v5.a_2>()
        val listener = TopicListener(topic, topicFlow, this)

        synchronized(client) {
            if (topic.isEmpty()) {
                throw IllegalArgumentException("destination can not be empty!")
            }
            // A topic already on the client is reported through s5.g_2.a and not added twice.
            client.f.forEach { subscription ->
                if (topic == (subscription as v5.f_2).c) {
                    s5.g_2.a("The destination [$topic] has already been subscribed!")
                    return
                }
            }
            val subscription = v5.f_2(client, topic, listener, clientHeaders)
            client.f.add(subscription)
            subscription.b()
        }
    }

    override fun unsubscribe(topic: String) {
        logMessage("Unsubscribe topic: $topic")
        // The flow is removed first, so a reconnect will not subscribe the topic again.
        subscriptions.remove(topic)
        client?.d(topic)
    }

}
