/*
 * Drives the app's sign-in screens under Robolectric against one backend shared by every test in
 * the class. Each test sets one server flag (a maintenance window, the supported Android versions,
 * VPN, country or captcha) and puts it back in a finally block, so later tests start from the
 * default state. Robolectric does not launch the activities a screen starts, so the helpers take
 * the Intents from the shadows' started-activity queues and open the next screen themselves. They
 * then check the result screen's mode extra and the texts in its Compose semantics. open records
 * each screen's controller, and endTheScreens destroys them all after every test.
 */
package com.jalronex.application

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.events.Maintenance
import backend.AuthSession
import app.events.RequestDeclined
import app.events.VpnRestricted
import app.resume.AuthWelcomeFragment
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity
import com.jalronex.application.ui.general.result.ResultActivity
import app.events.CountryRestricted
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
import java.time.Duration

/**
 * The server's status from the start: with the stand-in in maintenance, or no longer serving the app's
 * version, the welcome screen's Start leads to the result screen that says so; a VPN the stand-in finds
 * at the sign-in's code step leads to the VPN screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServerStatusJobTest {

    @Test
    fun maintenanceShowsTheMaintenanceScreenAtStart() {
        // The window ends an hour after the server's own clock, so the app sees maintenance as
        // active for the whole test.
        backend.server.state.maintenanceUntil = backend.server.state.now().plus(Duration.ofHours(1))
        try {
            val result = resultAfterStart()
            assertTrue(result.getSerializableExtra("mode") is Maintenance)
            assertTrue(texts(open(ResultActivity::class.java, result)).contains("UNDER MAINTENANCE"))
        } finally {
            backend.server.state.maintenanceUntil = null
        }
    }

    @Test
    fun anUnsupportedVersionShowsTheUpdateScreenAtStart() {
        // getValue throws if the backend has no ANDROID entry. The list is edited in place, so a
        // copy is taken first to put back afterwards.
        val versions = backend.server.state.supportedVersions.getValue("ANDROID")
        val served = versions.toList()
        versions.clear()
        // With only 9.9.9 supported, the app's own version is refused and Start leads to the
        // update screen, whose mode is RequestDeclined.
        versions += "9.9.9"
        try {
            val result = resultAfterStart()
            assertEquals(RequestDeclined, result.getSerializableExtra("mode"))
            assertTrue(texts(open(ResultActivity::class.java, result)).contains("UPDATE REQUIRED"))
        } finally {
            // The list is rebuilt from the copy even when an assertion fails, so the other tests
            // see the original versions again.
            versions.clear()
            versions += served
        }
    }

    @Test
    fun aVpnOrARestrictedCountryAtTheCodeStepShowsItsScreen() {
        val state = backend.server.state
        state.vpnDetected = true
        try {
            // The sign-in screen is expected to start the VPN screen with request code 3.
            // resultAtTheCodeStep fails if no intent started for a result carries that code.
            val result = resultAtTheCodeStep("vpn@example.com", 3)
            assertEquals(VpnRestricted, result.getSerializableExtra("mode"))
            assertTrue(texts(open(ResultActivity::class.java, result)).contains("VPN DETECTED"))
        } finally {
            state.vpnDetected = false
        }
        // A restricted country (no VPN): its own screen.
        state.countryRestricted = true
        try {
            // A different e-mail from the VPN case, so the code lookup reads this sign-in's code.
            // Request code 4 is the one expected for the country screen.
            val result = resultAtTheCodeStep("abroad@example.com", 4)
            assertEquals(CountryRestricted, result.getSerializableExtra("mode"))
            assertTrue(texts(open(ResultActivity::class.java, result)).contains("NOT AVAILABLE IN YOUR COUNTRY"))
        } finally {
            state.countryRestricted = false
        }
    }

    @Test
    fun theCodeRequestAsksForACaptchaFirst() {
        val state = backend.server.state
        val email = "captcha@example.com"
        // The account exists before sign-in with the password Secret-123, and the test expects the
        // code step to lead to the password screen.
        state.createAccount(AuthSession(java.util.UUID.randomUUID().toString(), email, "device", "en",
            java.time.Instant.now().plusSeconds(600), java.util.UUID.randomUUID().toString(), false, null), "Secret-123")
        state.captchaRequired = true
        try {
            val auth = signInFromStart(email)
            val root = auth.window.decorView
            // The code request is refused until a captcha is solved: the step runs the invisible captcha's page.
            idleUntil { captchas(root).any { it.visibility == android.view.View.GONE && shadowOf(it).lastLoadedUrl != null } }
            assertEquals(null, state.lastCodeSentTo(email))
            // The page hands back a token the provider never gave: refused again, the managed captcha shows.
            answer(captchas(root).single(), "forged")
            idleUntil { captchas(root).any { it.visibility == android.view.View.VISIBLE } }
            assertEquals(null, state.lastCodeSentTo(email))
            // Solved: the code is sent with its token and the step takes it.
            answer(captchas(root).first { it.visibility == android.view.View.VISIBLE }, state.solveCaptcha())
            // The wait covers both the sent code and the managed captcha hiding again, so typing
            // the code does not reach the captcha.
            idleUntil { state.lastCodeSentTo(email) != null && captchas(root).none { it.visibility == android.view.View.VISIBLE } }
            setText(root, state.lastCodeSentTo(email)!!)
            idleUntil { node(root, "password_enter_screen") != null }
            assertTrue(node(root, "password_enter_screen") != null)
        } finally {
            state.captchaRequired = false
        }
    }

    /** The captcha pages in [view]'s tree. */
    private fun captchas(view: android.view.View): List<com.jalronex.application.view.captcha.CaptchaWebView> = when (view) {
        is com.jalronex.application.view.captcha.CaptchaWebView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { captchas(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The captcha page's answer, as the provider's page ends: its address with the [token], loaded. */
    private fun answer(page: android.webkit.WebView, token: String) {
        // Robolectric's WebView only records the URL, so the finished-page progress of 100 is
        // reported by hand through the chrome client.
        page.loadUrl("https://captcha.example/?token=$token")
        shadowOf(page).webChromeClient.onProgressChanged(page, 100)
        idleUntil { true }
    }

    /** The launcher's welcome screen, its Start, and the sign-in screen's e-mail step for [email]. */
    private fun signInFromStart(email: String): AuthActivity {
        val app = RuntimeEnvironment.getApplication()
        // The launcher intent opens the welcome screen as a start from the home screen would. It
        // is null if the package has no launcher activity.
        val welcome = open(AuthWelcomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        idleUntil { welcome.supportFragmentManager.fragments.any { it is AuthWelcomeFragment } }
        // Start is found by its test tag and clicked through its semantics action, not through a
        // touch event.
        node(welcome.window.decorView, "start_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val auth = open(AuthActivity::class.java, started(welcome, AuthActivity::class.java.name))
        val root = auth.window.decorView
        idleUntil { node(root, "auth_title_enter_your_email") != null }
        setText(root, email)
        node(root, "continue_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        return auth
    }

    /** The sign-in screen's e-mail step for [email], then its code: the result screen it starts for [requestCode]. */
    private fun resultAtTheCodeStep(email: String, requestCode: Int): Intent {
        val state = backend.server.state
        // The sign-in screen is opened directly, without the welcome screen, because these flags
        // only act at the code step.
        val auth = open(AuthActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AuthActivity::class.java))
        val root = auth.window.decorView
        idleUntil { node(root, "auth_title_enter_your_email") != null }
        setText(root, email)
        node(root, "continue_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { state.lastCodeSentTo(email) != null && node(root, "otp_cell_0") != null }
        setText(root, state.lastCodeSentTo(email)!!)
        var result: Intent? = null
        idleUntil {
            // Every intent started for a result is taken from the queue, and the last one with a
            // matching request code is kept. The others are dropped, so a later poll sees only
            // newer ones.
            generateSequence { shadowOf(auth).nextStartedActivityForResult }.forEach { if (it.requestCode == requestCode) result = it.intent }
            result != null
        }
        return checkNotNull(result) { "no result screen for $requestCode" }
    }

    /** Types [text] into the screen's field, as the keyboard would. */
    private fun setText(root: android.view.View, text: String) {
        // The wait is for any node with a SetText action, and only the first such node in tree
        // order is filled.
        idleUntil { semanticsNodes(root).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        semanticsNodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        idleUntil { true }
    }

    /** The launcher's welcome screen, its Start, and the result screen the sign-in screen opens then. */
    private fun resultAfterStart(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val welcome = open(AuthWelcomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        idleUntil { welcome.supportFragmentManager.fragments.any { it is AuthWelcomeFragment } }
        semanticsNodes(welcome.window.decorView).first { it.config.getOrNull(SemanticsProperties.TestTag) == "start_button" }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Intents from both screens are collected here, because either the welcome screen or the
        // sign-in screen may start the result screen. Each shadow hands an intent out once, so the
        // list keeps them across polls.
        val started = mutableListOf<Intent>()
        idleUntil {
            generateSequence { shadowOf(welcome).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == AuthActivity::class.java.name }
        }
        // The first sign-in intent is opened, so its own started intents can be drained in the
        // next wait.
        val auth = open(AuthActivity::class.java, started.first { it.component?.className == AuthActivity::class.java.name })
        idleUntil {
            generateSequence { shadowOf(auth).nextStartedActivity }.forEach { started += it }
            generateSequence { shadowOf(welcome).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == ResultActivity::class.java.name }
        }
        return started.first { it.component?.className == ResultActivity::class.java.name }
    }

    private fun texts(activity: Activity): List<String> {
        // The wait for any node with text keeps a new result screen from being read before its
        // first composition. Texts from all nodes are then merged into one list.
        idleUntil { semanticsNodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.Text) != null } }
        return semanticsNodes(activity.window.decorView).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * setup takes the activity through create, start, resume and visible. The controller is
     * recorded so endTheScreens can destroy the screen.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent?): A = Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /** The screens go, and the main looper runs what they left (see CardPaymentJobTest). */
    @After
    fun endTheScreens() {
        // Each screen goes through pause, stop and destroy in lifecycle order, in the order the
        // screens were opened.
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
