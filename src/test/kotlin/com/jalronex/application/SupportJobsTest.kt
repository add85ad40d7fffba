package com.jalronex.application

import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.component.AppComponentHolder
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.init.SupportState
import app.init.SupportViewModel
import app.settings2.ChatModeRoute
import app.util3.TokenProviderImpl
import com.jalronex.application.ui.main.settings.SettingsActivity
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
import org.robolectric.annotation.GraphicsMode

/**
 * The support screen's jobs from the start: a signed-in user opens the support screen as the app opens
 * it (settings on its chat route). 'Chat with us' asks support for the account's live chat on the
 * backend and the app starts again from its launch screen, over a cleared task; 'Help centre' opens the
 * help centre address the backend gives.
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

    /** A user of the backend stand-in, signed in as AuthMediatorImpl.initAndSaveTokens leaves the app. */


    /** The clickable row that holds [text], or null while the screen shows none. */
    /** Signed in as [BackendStandIn.signIn] leaves the app, with the token also in the token holder's store. */
    private fun signIn(email: String): backend.Account = backend.signIn(email).also {
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
    }

    @After
    fun releaseTheSocket() = releaseSocket()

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
