/*
 * Drives ConversationProcessor over Retrofit against a local BackendServer: logging in with a JWT,
 * storing the user, paging conversations and messages, and logging in again after a 401. Each
 * processor comes from `processor(appUserId)`, which wires a fresh ConversationRepository to the
 * shared Retrofit, realtime client and `userStorage`. The class-level `processor` has an empty
 * user id, so it can only log in. Logging in saves the user in the "user" SharedPreferences, and a
 * processor built later with that user's id works as the stored user. `stop` cancels the coroutine
 * scope and closes the server after each test.
 */
package app.conversation5

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.action.ClientRequestFactory
import app.action.ContentState
import app.action.DisplayProbe
import app.action.HostAppInfo
import app.action.SessionState2
import app.conversation.ConversationsApi
import app.conversation.model.App
import app.conversation.model.Config
import app.conversation.model.ConversationItem
import app.conversation.model.ConversationType
import app.conversation.model.Integration
import app.conversation.model.RealtimeSettings
import app.conversation.model.RestRetryPolicy
import app.conversation.model.SentStatus
import app.conversation.model.TextContent
import app.conversation.model.TypingSettings
import app.conversation.model.User
import app.conversation.model.WaitTimeConfig
import app.conversation3.ErrorCause
import app.core.ConversationKitSettings
import app.core.lambda.TaggedHolder
import app.di.core.CoreServicesFactory
import app.locale.LocaleProvider
import app.realtime.RealtimeClient
import app.util.provider.ValueProvider
import backend.BackendServer
import conversationsapi.ExpectationsApi
import errors.UserNotFoundException
import fayeclient.FayeClient
import filestore.RestClientFiles
import java.time.Instant
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import userdata.UserHolder

/** The chat user's processor on its REST client, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ConversationProcessorTest {

    /**
     * Started at construction. JUnit builds a new instance for each test, so each test gets its
     * own server state, and its url is the base for both Retrofit and Config.
     */
    private val server = BackendServer().start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Responses may carry fields the models lack, and ignoreUnknownKeys lets them decode instead
     * of throwing.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Work launched on this scope, such as the realtime client's, runs on IO and ends when `stop`
     * cancels the Job.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * One Retrofit for every repository; `repository` hands it to CoreServicesFactory through a
     * ValueProvider.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()
    /**
     * The realtime client's holder starts with the user from `placeholder()`, whose realtime is
     * disabled, and NoStore drops every state it dispatches.
     */
    private val realtime = RealtimeClient(FayeClient("ws://127.0.0.1:1/faye", "/sdk/apps/app-1"), NoStore(), scope, json, UserHolder(placeholder()))
    private val userStorage = ErrorCause(prefs("user"), json, Dispatchers.IO)
    /**
     * Empty app user id: calls that need a user throw UserNotFoundException until loginUser
     * succeeds.
     */
    private val processor = processor("")

    @After
    fun stop() {
        scope.cancel()
        server.close()
    }

    @Test
    fun loggedInUserIsKeptForTheNextSession() = runBlocking {
        try {
            // This must throw; `fail` is reached only if the call returns.
            processor.loadConversations(0, true)
            fail("a call without a user")
        } catch (e: UserNotFoundException) {
        }
        // With expiresAt null the claims have no "exp", so the token never expires.
        val jwt = jwt("ext-1", expiresAt = null)

        val user = processor.loginUser(jwt)

        assertEquals("ext-1", user.externalId)
        assertEquals(jwt, user.jwt)
        assertEquals(user, userStorage.loadUserFromStorage())
        // A processor built only from the id syncs to the same stored user.
        assertEquals(user.id, processor(user.id).syncConversations().id)
    }

    @Test
    fun moreConversationsAreLoadedAPageAtATime() = runBlocking {
        val user = processor.loginUser(jwt("ext-1", expiresAt = null))
        repeat(12) {
            // The conversations are started through the repository directly, with the user's JWT
            // as a Bearer header, so the processor under test finds them only by loading.
            repository(user.id).startConversation("Bearer ${user.jwt}", ConversationType.PERSONAL, null, null, "client-1", "push-1", user.id)
        }
        val processor = processor(user.id)

        val first = processor.loadConversations(0, true)
        // The offset is the first page's size, 10, so this call returns the remaining two.
        val more = processor.loadConversations(first.conversations.size, false)

        assertEquals(10, first.conversations.size)
        assertTrue(first.hasMore)
        assertEquals(2, more.conversations.size)
        assertFalse(more.hasMore)
        // After both pages the user holds all 12 ids once each, so the second page was appended,
        // not merged with duplicates.
        assertEquals(12, processor.user!!.conversations.map { it.id }.distinct().size)
        processor.loadConversations(0, true)
        // Offset 0 with true replaces the accumulated 12 with the fresh first page of 10.
        assertEquals(10, processor.user!!.conversations.size)
    }

    @Test
    fun sentMessagesAreKeptAndOlderOnesLoadedAPageAtATime() = runBlocking {
        val user = processor.loginUser(jwt("ext-1", expiresAt = null))
        // A processor of the next session: it starts and sends as the user it stored.
        val processor = processor(user.id)
        val conversation = processor.startConversation(null, null)
        val sent = (1..12).map { processor.sendMessage(conversation.id, ConversationItem.create(TextContent("Message $it"))) }

        // Bound is the last message's beforeTimestamp plus one, so the newest message itself is
        // inside the page.
        val newest = processor.sendTypingIndicator(conversation.id, sent.last().beforeTimestamp + 1)
        val older = processor.sendTypingIndicator(conversation.id, newest.messages.first().beforeTimestamp)

        assertEquals(sent.map { (it.content as TextContent).text }, (older.messages + newest.messages).map { (it.content as TextContent).text })
        // Each returned item is already SentStatus and authored by the logged-in user.
        assertTrue(sent.all { it.status is SentStatus && it.author.userId == user.id })
        assertEquals(true, newest.hasPrevious)
        assertEquals(false, older.hasPrevious)
    }

    @Test
    fun userIsAuthenticatedAgainAfterItsTokenIsRefused() = runBlocking {
        val now = Instant.now().epochSecond
        val user = processor.loginUser(jwt("ext-1", expiresAt = now + 60))
        // The server's clock jumps an hour ahead. The first token expires at now+60, so it is
        // refused, while the second, at now+7200, is still valid.
        server.state.clock = { Instant.now().plusSeconds(3600) }
        val processor = processor(user.id)

        try {
            processor.loadConversations(0, true)
            fail("a call with an expired token")
        } catch (e: HttpException) {
            // The refusal surfaces as Retrofit's HttpException with the raw status, not as
            // UserNotFoundException.
            assertEquals(401, e.code())
        }
        val fresh = processor.loginUser(jwt("ext-1", expiresAt = now + 7200))

        // Same external id, so the backend returns the same user id.
        assertEquals(user.id, fresh.id)
        assertEquals(fresh, processor.syncConversations())
        // The call now goes through. No conversations were started, so the only page has no more.
        assertFalse(processor.loadConversations(0, true).hasMore)
    }

    /** The user's REST client as the app builds it for the user appUserId (CoreServicesFactory's API). */
    private fun repository(appUserId: String) = ConversationRepository(
        ConversationKitSettings("integration-1"),
        Config(
            App("app-1", "active", "Wallet", true), server.url, server.url,
            Integration("integration-1", true, true, WaitTimeConfig(false, false, false, null, 0)),
            RestRetryPolicy(1, 1, 1, 1),
        ),
        realtime,
        TaggedHolder(
            "app-1", appUserId,
            CoreServicesFactory(null, ValueProvider { retrofit }, 0).get() as ConversationsApi,
            object : ExpectationsApi {},
            RestClientFiles(context),
        ),
        ClientRequestFactory("1.0", HostAppInfo("app", "store", "Wallet", "1.0", "maker", "model", "15", "carrier"), LocaleProvider(context)),
    )

    /**
     * Every processor shares `userStorage`; its DisplayProbe reads the "kit" preferences.
     */
    private fun processor(appUserId: String) = ConversationProcessor(repository(appUserId), userStorage, DisplayProbe(prefs("kit"), Dispatchers.IO))

    /**
     * Robolectric's application context backs these preferences, and each name is a separate file.
     */
    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A user with an empty id, no conversations and realtime disabled. It only seeds the realtime
     * client's UserHolder.
     */
    private fun placeholder() = User(
        "", null, null, null, null, null, null, emptyList(),
        RealtimeSettings(enabled = false, baseUrl = server.url, appId = "app-1", userId = "", delayAmount = 0, backoffDelay = 0, maxRetries = 0),
        TypingSettings(1, false),
    )

    /**
     * ContentState whose dispatch returns null and keeps nothing.
     */
    private class NoStore : ContentState {
        override suspend fun dispatch(newState: SessionState2): Any? = null
    }

    /**
     * Builds header.claims.signature with each part base64url-encoded; e.g. jwt("ext-1", null)
     * encodes the claims {"external_id":"ext-1"}.
     */
    private fun jwt(externalId: String, expiresAt: Long?): String {
        // "exp" is in epoch seconds, matching the Instant.epochSecond values in the expiry test.
        val claims = if (expiresAt == null) """{"external_id":"$externalId"}""" else """{"external_id":"$externalId","exp":$expiresAt}"""
        // JWT segments use the URL-safe alphabet without "=" padding.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return listOf("""{"alg":"HS256"}""", claims, "signature").joinToString(".") { encoder.encodeToString(it.toByteArray()) }
    }
}
