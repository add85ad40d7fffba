package com.jalronex.application

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.component.AppComponentHolder
import app.di.MediatorComponent
import app.wallet.WalletServiceProvider
import com.google.firebase.messaging.RemoteMessage
import com.jalronex.application.services.FirebaseMessagingService
import com.jalronex.application.ui.deeplink.DeeplinkActivity
import com.jalronex.application.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import messaging.internal.ConversationScreenTracker
import messaging.ui.ConversationScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pushes as the device hands them to the app's messaging service (the one its manifest registers for
 * MESSAGING_EVENT): a push with a link shows a notification whose tap opens the link through the
 * deeplink screen, one without a link the main screen; a support chat push is shown with the chat's
 * message link, but not while its conversation is on screen (even with a notification of its own); and a new
 * token reaches the backend, also after the system's low-memory call.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
class PushJobTest {

    @Test
    fun pushesShowTheirNotificationsAndTheTokenReachesTheBackend() {
        val account = backend.signIn("push@example.com")
        val auth = ((AppComponentHolder.instance.getWalletComponent().getComponent() as MediatorComponent)
            .historyRepository.get() as WalletServiceProvider).authRepository
        runBlocking { auth.refreshToken() }
        val app = RuntimeEnvironment.getApplication()
        val registered = app.packageManager.queryIntentServices(
            android.content.Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        // The app's service comes before the messaging library's own (its filter's priority is below the default).
        assertEquals(FirebaseMessagingService::class.java.name, registered.first().serviceInfo.name)
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

        service.onMessageReceived(push("gcm.n.e" to "1", "gcm.n.title" to "Bitcoin arrived", "gcm.n.body" to "0.5 BTC", "link" to "https://exampleapp.example/wallet/BTC"))
        val shown = notifications.allNotifications.single()
        assertEquals("Bitcoin arrived" to "0.5 BTC", shadowOf(shown).contentTitle.toString() to shadowOf(shown).contentText.toString())
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(DeeplinkActivity::class.java.name to "https://exampleapp.example/wallet/BTC", tap.component?.className to tap.dataString)

        service.onMessageReceived(push("gcm.n.e" to "1", "gcm.n.title" to "News", "gcm.n.body" to "Read on"))
        assertEquals(MainActivity::class.java.name, shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.component?.className)

        // The support chat's push: not while its conversation is on screen, then with the chat's message link.
        val chat = arrayOf("smoochNotification" to "true", "conversationId" to "c-1", "message" to """{"name":"Ana","text":"Hello"}""")
        val onScreen = ConversationScreen("c-1", null)
        ConversationScreenTracker.screens += onScreen
        service.onMessageReceived(push(*chat))
        assertEquals("News", shadowOf(notifications.allNotifications.single()).contentTitle.toString())
        // Nor when the chat's push also carries a notification of its own.
        service.onMessageReceived(push(*chat, "gcm.n.e" to "1", "gcm.n.title" to "Ana", "gcm.n.body" to "Hello"))
        assertEquals("News", shadowOf(notifications.allNotifications.single()).contentTitle.toString())
        ConversationScreenTracker.screens -= onScreen
        service.onMessageReceived(push(*chat))
        val message = notifications.allNotifications.single()
        assertEquals("Ana" to "Hello", shadowOf(message).contentTitle.toString() to shadowOf(message).contentText.toString())
        assertEquals("exampleapp://zendesk-message/message", shadowOf(message.contentIntent).savedIntent.dataString)

        // The mistake: a chat message without its sender's name shows the chat's own title.
        service.onMessageReceived(push("smoochNotification" to "true", "conversationId" to "c-2", "message" to """{"text":"Are you there?"}"""))
        assertEquals("Support", shadowOf(notifications.allNotifications.single()).contentTitle.toString())

        // A low-memory call from the system leaves the app's scope able to run the token's update.
        app.onLowMemory()
        service.onNewToken("device-token-1")
        idleUntil { "device-token-1" in account.deviceTokens }
        assertEquals(setOf("device-token-1"), account.deviceTokens.toSet())
    }

    @After
    fun drain() {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build()

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
