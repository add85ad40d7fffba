package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.component.AppComponentHolder
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.MediatorComponent
import app.wallet.WalletServiceProvider
import kotlinx.coroutines.runBlocking
import app.init.SupportState
import app.init.SupportViewModel
import app.settings2.ChatModeRoute
import app.util3.TokenProviderImpl
import com.jalronex.application.ui.main.settings.SettingsActivity
import com.jalronex.application.ui.main.settings.support.MessengerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import org.robolectric.annotation.GraphicsMode

/**
 * The support screen's jobs from the start: a signed-in user opens the support screen as the app opens
 * it (settings on its chat route). 'Chat with us' asks support for the account's live chat on the
 * backend and the app starts again from its launch screen, over a cleared task; 'Help centre' opens the
 * help centre address the backend gives. The chat: the zendesk-message link, from outside the app, opens
 * the support screen in CHAT mode (through the deeplink screen), which opens the messaging screen on the user's conversation: a
 * message typed there reaches support (the stand-in's chat) and support's reply arrives over the
 * realtime socket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SupportJobsTest {

    @Test
    fun chatWithUsAsksSupportForALiveChatAndRestartsTheApp() {
        val account = signIn("chat@example.org")
        val app = RuntimeEnvironment.getApplication()

        val intent = Intent(app, SettingsActivity::class.java).putExtra("root_screen", ChatModeRoute)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        idleUntil { rowWithText(root, "Chat with us") != null }
        rowWithText(root, "Chat with us")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }

        assertEquals(1, synchronized(account) { account.liveChatRequests })
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, restart.component)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    @Test
    fun helpCentreOpensTheAddressTheBackendGives() {
        signIn("help@example.org")
        val app = RuntimeEnvironment.getApplication()

        val intent = Intent(app, SettingsActivity::class.java).putExtra("root_screen", ChatModeRoute)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity.supportFragmentManager.fragments.single())[SupportViewModel::class.java]
        val root = activity.window.decorView
        // A tap before the address has arrived opens nothing, as on a device.
        idleUntil { rowWithText(root, "Help centre") != null && (viewModel.getState() as SupportState).helpCenterUrl != null }
        rowWithText(root, "Help centre")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("/documents/HELP_CENTER/1", opened.data!!.path)
    }

    @Test
    fun theChatSendsTheUsersMessageAndShowsSupportsReply() {
        val account = signIn("chat-user@example.org")
        val app = RuntimeEnvironment.getApplication()

        // The app as a sign-in leaves it, unlocked (as DeeplinkJobTest's); the zendesk-message link opens the support screen in CHAT mode.
        val auth = ((AppComponentHolder.instance.getWalletComponent().getComponent() as MediatorComponent).historyRepository.get() as WalletServiceProvider).authRepository
        runBlocking { auth.refreshToken(); auth.setPasscode("123456") }
        afterSessionStart { }
        val messenger = openLink("exampleapp://zendesk-message/message", screens).single { it.component?.className == MessengerActivity::class.java.name }
        screens += Robolectric.buildActivity(MessengerActivity::class.java, messenger).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == MessagingActivity::class.java.name }
        val chat = Robolectric.buildActivity(MessagingActivity::class.java, shadowOf(app).nextStartedActivity).also { screens += it }.setup().get()
        val root = chat.window.decorView
        val user = backend.server.state.chatUsers.single { it.externalId == account.userUuid }

        // A field of blanks sends nothing.
        root.findViewWithTag<EditText>("composer").setText("   ")
        root.findViewWithTag<Button>("send").performClick()
        root.findViewWithTag<EditText>("composer").setText("Where is my deposit?")
        root.findViewWithTag<Button>("send").performClick()
        idleUntil { root.findViewWithTag<LinearLayout>("messages").childCount == 2 }

        val shown = (0 until 2).map { (root.findViewWithTag<LinearLayout>("messages").getChildAt(it) as TextView).text.toString() }
        assertEquals("Where is my deposit?", shown[0].substringAfter(": "))
        assertEquals("Support: We have your message: \"Where is my deposit?\". How can we help further?", shown[1])
        val held = user.conversations.single().getAsJsonArray("messages").map { it.asJsonObject.get("text").asString }
        assertEquals(listOf("Where is my deposit?", "We have your message: \"Where is my deposit?\". How can we help further?"), held)
    }

    /** A user of the backend stand-in, signed in as AuthMediatorImpl.initAndSaveTokens leaves the app. */


    /** The clickable row that holds [text], or null while the screen shows none. */
    /** Signed in as [BackendStandIn.signIn] leaves the app, with the token also in the token holder's store. */
    private fun signIn(email: String): backend.Account = backend.signIn(email).also {
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** The chat's screens go, the main looper runs what they left (see CardPaymentJobTest), and the socket is released. */
    @After
    fun releaseTheSocket() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
    }

    private fun rowWithText(view: View, text: String): SemanticsNode? =
        semanticsNodes(view).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                semanticsNodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
