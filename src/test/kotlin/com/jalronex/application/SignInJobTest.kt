package com.jalronex.application

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.text.AnnotatedString
import backend.AuthSession
import java.time.Duration
import java.time.Instant
import java.util.UUID
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.component.AppComponentHolder
import app.di.AppComponent
import app.resume.AuthWelcomeFragment
import app.storage.PreferenceStorage
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Sign-in from the start: the launcher's welcome screen, Start, the sign-in screen's e-mail, code and
 * password steps for an account of the backend stand-in (the code read as its owner reads it from
 * their mail), then a new passcode, entered twice, until the stand-in has signed the session in and
 * the app opens its main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobTest {

    @Test
    fun signInFromTheStart() {
        val state = backend.server.state
        state.createAccount(
            AuthSession(UUID.randomUUID().toString(), EMAIL, "device", "en", Instant.now().plusSeconds(600), UUID.randomUUID().toString(), false, null),
            PASSWORD,
        )
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val welcome = Robolectric.buildActivity(AuthWelcomeActivity::class.java, launcher).setup().get()
        idleUntil { welcome.supportFragmentManager.fragments.any { it is AuthWelcomeFragment } }
        click("start_button")
        var authIntent: Intent? = null
        idleUntil {
            generateSequence { shadowOf(welcome).nextStartedActivity }.forEach { if (it.component?.className == AuthActivity::class.java.name) authIntent = it }
            authIntent != null
        }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, authIntent).setup().get()

        // The e-mail step: the account's address, then a code is sent to it.
        idleUntil { tagged("auth_title_enter_your_email") != null }
        type(editable()!!, EMAIL)
        click("continue_button")
        idleUntil { state.lastCodeSentTo(EMAIL) != null && tagged("otp_cell_0") != null && editable() != null }
        // The code step: the code as the user reads it from their mail.
        type(editable()!!, state.lastCodeSentTo(EMAIL)!!)
        idleUntil { tagged("password_enter_screen") != null }
        // The password step.
        idleUntil { tagged("text_input")?.config?.getOrNull(SemanticsActions.SetText) != null }
        type(tagged("text_input")!!, PASSWORD)
        click("continue_")
        // The passcode step: a new passcode, then the same again on the repeat step.
        idleUntil { title() != null && tagged("pin_key_1") != null }
        val createTitle = title()
        enter(PASSCODE)
        idleUntil { title().let { it != null && it != createTitle } }
        enter(PASSCODE)
        // The saved passcode's biometrics offer (Robolectric's device has biometrics): not now.
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val started = mutableListOf<String?>()
        idleUntil {
            generateSequence { shadowOf(auth).nextStartedActivity }.forEach { started += it.component?.className }
            MainActivity::class.java.name in started
        }

        assertEquals("the stand-in's session", listOf("FINISH"), state.authSessions.values.map { it.state })
        assertTrue("started: $started", MainActivity::class.java.name in started)
        // The passcode is kept for the local sign-in.
        val prefs = (AppComponentHolder.instance.context as AppComponent).preferencesProvider.get() as PreferenceStorage
        assertTrue(!prefs.getString("salt").isNullOrBlank() && !prefs.getString("key").isNullOrBlank())
    }

    /** Taps [digits] on the passcode keypad, once the step has had a moment to open (it clears its keypad as it opens). */
    private fun enter(digits: String) {
        idleUntil { true }
        digits.forEach { click("pin_key_$it") }
        // The keypad hands the passcode on 150 ms after its last digit (the looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun title(): String? = tagged("passcode_title")?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    @After
    fun releaseTheSocket() = releaseSocket()

    private fun tagged(tag: String): SemanticsNode? = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun editable(): SemanticsNode? = nodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun click(tag: String) {
        tagged(tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun type(node: SemanticsNode, text: String) {
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idleUntil { true }
    }

    private fun nodes(): List<SemanticsNode> = windowNodes()

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
        const val EMAIL = "ana@example.com"
        const val PASSWORD = "Secret-123"
        const val PASSCODE = "147258"

    }
}

