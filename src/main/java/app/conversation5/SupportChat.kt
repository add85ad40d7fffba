package app.conversation5

import android.content.Context
import android.os.Build
import app.action.ClientRequestFactory
import app.action.ContentState
import app.action.DisplayProbe
import app.action.HostAppInfo
import app.action.LoginUser
import app.action.MessageReceived
import app.action.SessionState2
import app.action.UserLoggedInEffect
import app.conversation.ConversationsApi
import app.conversation.model.App
import app.conversation.model.Config
import app.conversation.model.ConversationItem
import app.conversation.model.Integration
import app.conversation.model.RestRetryPolicy
import app.conversation.model.TextContent
import app.conversation.model.User
import app.conversation.model.WaitTimeConfig
import app.conversation3.ActionProcessor
import app.conversation3.ErrorCause
import app.conversation3.ProactiveMessagingStorage
import app.core.ConversationKitSettings
import app.core.SuccessResult
import app.core.lambda.TaggedHolder
import app.core4.HttpClient
import app.di.core.CoreServicesFactory
import app.locale.LocaleProvider
import app.realtime.RealtimeClient
import app.util.provider.ValueProvider
import connection.ConnectionStatus
import com.jalronex.domain.enums.Environment
import conversationsapi.ExpectationsApi
import faye.ConnectRequest
import fayeclient.FayeClient
import filestore.RestClientFiles
import helpcenter.HelpCenterLocale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import userdata.UserHolder

/**
 * The support chat, built as the messaging SDK's merged classes build its clients
 * (app/action/ConversationComponent's createSession and connect): the guest ActionProcessor logs
 * in the user of the app's messaging JWT (POST zendesk-messaging/jwt); for that user the realtime
 * client (RealtimeClient, a Faye socket at the user's realtime settings), the REST client
 * (ConversationRepository) and its processor (ConversationProcessor) load the user's conversation
 * and its messages, send the user's messages and hand in those that arrive on the socket. The
 * messaging screen shows [messages] and sends through [send]. The chat's server is the app's
 * backend (its base URL, which the backend.url setting replaces).
 */
internal class SupportChat(private val context: Context) : ContentState {

    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val baseUrl = Environment.current.baseUrl
    private val settings = ConversationKitSettings(INTEGRATION_ID)
    private val config = Config(
        App(APP_ID, "active", "Support", false), baseUrl, baseUrl,
        Integration(INTEGRATION_ID, true, true, WaitTimeConfig(false, false, false, null, 0)),
        RestRetryPolicy(1, 1, 1, 1),
    )
    private val clientRequests = ClientRequestFactory(
        SDK_VERSION,
        HostAppInfo(context.packageName, "", context.applicationInfo.loadLabel(context.packageManager).toString(),
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
            Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, ""),
        LocaleProvider(context),
    )
    private val userStorage = ErrorCause(prefs("user"), json, Dispatchers.IO)
    private val kitStorage = DisplayProbe(prefs("kit"), Dispatchers.IO)
    private val conversationsApi by lazy {
        val retrofit = Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
        CoreServicesFactory(null, ValueProvider { retrofit }, 0).get() as ConversationsApi
    }

    private var processor: ConversationProcessor? = null
    private var realtime: RealtimeClient? = null

    /** The conversation the screen shows, once the chat is open. */
    var conversationId: String? = null
        private set

    private val _messages = MutableStateFlow<List<ConversationItem>>(emptyList())

    /** The conversation's messages, oldest first. */
    val messages: StateFlow<List<ConversationItem>> = _messages

    /** Logs in the user of [jwt], opens its conversation (started if it has none) and its socket. */
    suspend fun open(jwt: String) {
        val guest = ActionProcessor(settings, config, HttpClient(baseUrl, APP_ID, json), clientRequests, userStorage, kitStorage,
            ProactiveMessagingStorage(prefs("proactive"), json, Dispatchers.IO), app.util2.TaggedHolder())
        val effect = guest.process(LoginUser(jwt))
        val loggedIn = ((effect as? UserLoggedInEffect)?.result as? SuccessResult)?.value as? User
            ?: throw IllegalStateException("The chat's login failed: $effect")
        realtime?.fayeClient?.disconnect()
        val socket = FayeClient(loggedIn.realtimeSettings.baseUrl.replaceFirst("http", "ws") + "faye", "/sdk/apps/$APP_ID/appusers/${loggedIn.id}")
        val realtime = RealtimeClient(socket, this, scope, json, UserHolder(loggedIn))
        val repository = ConversationRepository(settings, config, realtime,
            TaggedHolder(APP_ID, loggedIn.id, conversationsApi, object : ExpectationsApi {}, RestClientFiles(context)), clientRequests)
        val processor = ConversationProcessor(repository, userStorage, kitStorage)
        val conversations = processor.loadConversations(0, true).conversations
        val conversation = conversations.firstOrNull { it.isDefault } ?: conversations.firstOrNull()
            ?: processor.startConversation(null, null)
        this.processor = processor
        this.realtime = realtime
        conversationId = conversation.id
        _messages.value = processor.sendTypingIndicator(conversation.id, System.currentTimeMillis() / 1000.0 + 1).messages
        socket.connect(ConnectRequest(emptyList(), HelpCenterLocale(null, 3, false), HelpCenterLocale(null, 3, false)))
        // The conversation shows once its socket listens (or, failing that, after a few seconds).
        withTimeoutOrNull(SOCKET_WAIT_MS) { realtime.connectionState.first { it == ConnectionStatus.CONNECTED_REALTIME } }
        current = this
    }

    /** Sends [text] as the user's message in the open conversation. */
    suspend fun send(text: String) {
        val processor = checkNotNull(processor) { "The chat is not open" }
        add(processor.sendMessage(checkNotNull(conversationId), ConversationItem.create(TextContent(text))))
    }

    /** Lets the realtime socket go (the messaging screen has closed). */
    fun close() {
        realtime?.fayeClient?.disconnect()
    }

    /** What the realtime client hands in: a message of the open conversation is added. */
    override suspend fun dispatch(newState: SessionState2): Any? {
        if (newState is MessageReceived && newState.conversationId == conversationId) add(newState.message)
        return null
    }

    private fun add(message: ConversationItem) =
        _messages.update { list -> if (list.any { it.id == message.id }) list else (list + message).sortedBy { it.beforeTimestamp } }

    private fun prefs(name: String) = context.getSharedPreferences("zendesk.conversationkit.$name", Context.MODE_PRIVATE)

    companion object {
        const val APP_ID = "support"
        const val INTEGRATION_ID = "support-android"
        private const val SDK_VERSION = "1.0"
        private const val SOCKET_WAIT_MS = 5_000L

        /** The chat that was opened last (the messaging screen shows it). */
        @Volatile
        var current: SupportChat? = null
            private set
    }
}
