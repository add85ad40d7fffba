/*
 * Drives ActionProcessor with actions such as LoginUser, SendMessage and LoadSession against a
 * local BackendServer. It checks the effect each action returns and what LoadSession finds
 * persisted afterwards. The processor is wired by hand: one Config and one HttpClient point at the
 * server, and its stores live in separate SharedPreferences files. Keeping them separate lets a
 * test seed a store, as the proactive-message test does. jwt builds tokens with the claims a test
 * needs, and the last test closes the server to make the send fail.
 */
package app.conversation3

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.action.CheckForPersistedUserResult
import app.action.ClientRequestFactory
import app.action.DisplayProbe
import app.action.HostAppInfo
import app.action.LoadSession
import app.action.LoginUser
import app.action.SendMessage
import app.action.SendUserMessageResult
import app.action.UserAccessRevoked
import app.action.UserLoggedInEffect
import app.conversation.model.App
import app.conversation.model.Config
import app.conversation.model.ConversationItem
import app.conversation.model.Integration
import app.conversation.model.ProactiveMessage
import app.conversation.model.RestRetryPolicy
import app.conversation.model.TextContent
import app.conversation.model.User
import app.conversation.model.WaitTimeConfig
import app.core.ConversationKitSettings
import app.core.FailureResult
import app.core.SuccessResult
import app.core4.HttpClient
import app.locale.LocaleProvider
import app.util2.TaggedHolder
import auth.AuthFailure
import backend.BackendServer
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/** The chat before a user exists: logging in and creating the user, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ActionProcessorTest {

    private val server = BackendServer().start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Replies may carry fields the app's models lack; without ignoreUnknownKeys, decoding would
     * throw on them.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val processor = ActionProcessor(
        ConversationKitSettings("integration-1"),
        Config(
            App("app-1", "active", "Wallet", false), server.url, server.url,
            Integration("integration-1", true, true, WaitTimeConfig(false, false, false, null, 0)),
            RestRetryPolicy(1, 1, 1, 1),
        ),
        HttpClient(server.url, "app-1", json),
        ClientRequestFactory("1.0", HostAppInfo("app", "store", "Wallet", "1.0", "maker", "model", "15", "carrier"), LocaleProvider(context)),
        ErrorCause(prefs("user"), json, Dispatchers.IO),
        DisplayProbe(prefs("kit"), Dispatchers.IO),
        ProactiveMessagingStorage(prefs("proactive"), json, Dispatchers.IO),
        TaggedHolder(),
    )

    @After
    fun stop() = server.close()

    @Test
    fun loggedInUserIsKeptForTheNextSession() = runBlocking {
        val jwt = jwt("ext-1", expiresAt = null)

        // The chain of casts fails the test if the effect, result or value is not a successful
        // login's.
        val user = ((processor.process(LoginUser(jwt)) as UserLoggedInEffect).result as SuccessResult).value as User

        assertEquals("ext-1", user.externalId)
        assertEquals(jwt, user.jwt)
        val restored = processor.process(LoadSession) as CheckForPersistedUserResult
        assertEquals(user, restored.user)
        // Two loads give the same clientId, so it is kept rather than made anew on each load.
        assertEquals(restored.clientId, (processor.process(LoadSession) as CheckForPersistedUserResult).clientId)
    }

    @Test
    fun expiredTokenRevokesAccessWithoutALogin() = runBlocking {
        // exp is in seconds since the epoch, so 1 lies long in the past.
        val effect = processor.process(LoginUser(jwt("ext-1", expiresAt = 1))) as UserAccessRevoked

        assertTrue((effect.result as FailureResult).error is AuthFailure)
        // A revoked login leaves no user to restore.
        assertNull((processor.process(LoadSession) as CheckForPersistedUserResult).user)
    }

    @Test
    fun firstMessageCreatesTheUserWithASession() = runBlocking {
        val message = ConversationItem.create(TextContent("Hello"))

        val effect = processor.process(SendMessage(message, "")) as SendUserMessageResult

        val user = (effect.result as SuccessResult).value as User
        assertNotNull(user.sessionToken)
        // A user created by a first message gets a session token but no JWT.
        assertNull(user.jwt)
        assertEquals(user, (processor.process(LoadSession) as CheckForPersistedUserResult).user)
    }

    @Test
    fun replyToAProactiveMessageStartsTheConversationWithItsText() = runBlocking {
        val proactive = ProactiveMessage(7, "Need help?", "Ask us", "campaign-1", 2, "Hi, can we help you?")
        // Seeds the message as JSON in the proactive preferences under its id, 7, the id the reply
        // below names.
        prefs("proactive").edit().putString("7", json.encodeToString(ProactiveMessage.serializer(), proactive)).commit()

        val reply = processor.process(SendMessage(ConversationItem.create(TextContent("Yes")), "", 7)) as SendUserMessageResult
        val plain = processor.process(SendMessage(ConversationItem.create(TextContent("Hello")), "")) as SendUserMessageResult

        // Only the reply to the proactive message comes back with a conversation.
        assertEquals(1, ((reply.result as SuccessResult).value as User).conversations.size)
        assertTrue(((plain.result as SuccessResult).value as User).conversations.isEmpty())
    }

    @Test
    fun messageThatCannotBeSentReportsTheFailureAndKeepsNoUser() = runBlocking {
        // With the server closed, the send cannot connect.
        server.close()

        val effect = processor.process(SendMessage(ConversationItem.create(TextContent("Hello")), "")) as SendUserMessageResult

        assertTrue(effect.result is FailureResult)
        assertNull((processor.process(LoadSession) as CheckForPersistedUserResult).user)
    }

    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * Builds the header, the claims and the literal word signature, each Base64url-encoded without
     * padding and joined by dots in the JWT layout. A null expiresAt leaves out the exp claim.
     */
    private fun jwt(externalId: String, expiresAt: Long?): String {
        val claims = if (expiresAt == null) """{"external_id":"$externalId"}""" else """{"external_id":"$externalId","exp":$expiresAt}"""
        val encoder = Base64.getUrlEncoder().withoutPadding()
        return listOf("""{"alg":"HS256"}""", claims, "signature").joinToString(".") { encoder.encodeToString(it.toByteArray()) }
    }
}
