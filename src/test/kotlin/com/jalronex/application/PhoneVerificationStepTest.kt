package com.jalronex.application

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.jalronex.application.ui.main.phone.PhoneVerificationActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Instant

/**
 * The phone verification step's rules. Nothing in the app starts its screen yet (README: not yet
 * from the start), so the test opens it as its Activity, signed in: the typed number is set on the
 * profile's phone section (SetPhoneAction), which sends the code; a wrong code is refused with the
 * server's message; a new code is asked for the phone section; the last code the stand-in sent
 * verifies the phone and the screen ends with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneVerificationStepTest {

    @Test
    fun theCodeSentToTheNumberVerifiesThePhone() {
        val account = backend.signIn("phone@example.com")
        val screen = Robolectric.buildActivity(PhoneVerificationActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PhoneVerificationActivity::class.java)).setup().also { screens += it }.get()
        idleUntil { tagged("phone_number_input") != null }
        type(screen.window.decorView, "phone_number_input", "7700900123")
        click(tagged("continue_button")!!)
        idleUntil { backend.server.state.lastCodeSentTo("+1 7700900123") != null && field() != null }
        val first = backend.server.state.lastCodeSentTo("+1 7700900123")!!

        enter(if (first == "111111") "222222" else "111111")
        idleUntil { snackbarText(screen) != null }
        assertEquals("Incorrect otp.", snackbarText(screen))
        assertEquals(false, account.phoneVerified)

        // Once a new code may be sent, the resend (for the profile's phone section) sends one.
        backend.server.state.clock = { Instant.now().plusSeconds(61) }
        click(tagged("otp_resend")!!)
        idleUntil { backend.server.state.sentCodes.count { it.recipient == "+1 7700900123" } == 2 }
        enter(backend.server.state.lastCodeSentTo("+1 7700900123")!!)
        idleUntil { screen.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("+1 7700900123", account.phone)
        assertTrue(account.phoneVerified)
    }

    /** The code step's input. */
    private fun field() = windowNodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun enter(code: String) = field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(code))

    private fun snackbarText(activity: android.app.Activity): String? =
        activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private val screens = mutableListOf<ActivityController<*>>()

    /** The screens go and the main looper runs dry (Compose's main dispatcher outlives the test; see CardPaymentJobTest). */
    @After
    fun closeScreens() {
        backend.server.state.clock = { Instant.now() }
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
