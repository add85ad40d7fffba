package com.jalronex.application

import android.app.Activity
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
import android.net.Uri
import app.loading.LoadingDialogFragment
import app.loading.ProgressDialogFragment
import com.jalronex.application.ui.deeplink.DeeplinkActivity
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.general.account.blocked.AccountBlockedActivity
import app.quariria.QuariRiaFragment
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import push.PushTokenServiceStandIn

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
        val started = signIn(EMAIL, wrongPasswordFirst = true)

        assertEquals("the stand-in's session", listOf("FINISH"), state.authSessions.values.filter { it.login == EMAIL }.map { it.state })
        assertTrue("started: $started", MainActivity::class.java.name in started)
        // The passcode is kept for the local sign-in.
        val prefs = (AppComponentHolder.instance.context as AppComponent).preferencesProvider.get() as PreferenceStorage
        assertTrue(!prefs.getString("salt").isNullOrBlank() && !prefs.getString("key").isNullOrBlank())
        // The passcode setup registered the device's push token with the stand-in.
        assertEquals(setOf(PushTokenServiceStandIn.Service.current), state.accountByLogin(EMAIL)!!.deviceTokens)
        mainShowsNoError()
    }

    @Test
    fun relaunchWithThePasscode() {
        signIn("back@example.com")
        closeScreens()
        // The passcode setup sent the device's push token; the device renews it meanwhile.
        val account = backend.server.state.accountByLogin("back@example.com")!!
        PushTokenServiceStandIn.Service.deleteToken("", "")
        // A new start: the launcher's auth gate finds the kept passcode and opens the local sign-in.
        val welcome = launch()
        var authIntent: Intent? = null
        idleUntil {
            generateSequence { shadowOf(welcome).nextStartedActivity }.forEach { if (it.component?.className == AuthActivity::class.java.name) authIntent = it }
            authIntent != null
        }
        val auth = open(AuthActivity::class.java, authIntent)
        idleUntil { tagged("pin_key_1") != null }
        // "Forgot passcode?" shows its sheet over the step.
        click("auth_local_forgot_passcode")
        idleUntil { tagged("auth_passcode_forgot") != null }
        assertTrue(tagged("forgot_passcode_bottom_sheet_description") != null)
        // Its reset opens the forgotten passcode's step and closes the sheet; that step's back returns here.
        click("reset_passcode")
        idleUntil { tagged("status_retry") != null }
        assertTrue(tagged("forgot_passcode_bottom_sheet_description") == null)
        click("status_retry")
        idleUntil { tagged("pin_key_1") != null }
        // A wrong passcode first: the step says so.
        enter("000000")
        idleUntil { snackbarText(auth) != null }
        assertEquals("Wrong passcode. Enter it again.", snackbarText(auth))
        // Its snackbar goes after its time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        enter(PASSCODE)
        val started = mutableListOf<String?>()
        idleUntil {
            generateSequence { shadowOf(auth).nextStartedActivity }.forEach { started += it.component?.className }
            MainActivity::class.java.name in started
        }

        assertTrue("started: $started", MainActivity::class.java.name in started)
        // The unlock registered the device's new push token with the stand-in, and showed no error.
        assertEquals(2, account.deviceTokens.size)
        assertEquals(PushTokenServiceStandIn.Service.current, account.deviceTokens.last())
        assertEquals(null, snackbarText(auth))
    }

    @Test
    fun resetAForgottenPassword() {
        val state = backend.server.state
        state.createAccount(
            AuthSession(UUID.randomUUID().toString(), RESET_EMAIL, "device", "en", Instant.now().plusSeconds(600), UUID.randomUUID().toString(), false, null),
            PASSWORD,
        )
        val auth = openSignIn(RESET_EMAIL)
        type(editable()!!, state.lastCodeSentTo(RESET_EMAIL)!!)
        idleUntil { tagged("auth_password_enter_forgot_password") != null }
        // Forgot password: the info sheet, its reset, then the code e-mailed for the reset.
        click("auth_password_enter_forgot_password")
        idleUntil { tagged("auth_reset_password") != null }
        val codes = state.sentCodes.size
        click("auth_reset_password")
        idleUntil { state.sentCodes.size > codes }
        // A wrong code first: the sheet says so.
        type(nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }, "000000")
        idleUntil { snackbarText(auth) != null }
        assertEquals("Incorrect otp.", snackbarText(auth))
        type(nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }, state.lastCodeSentTo(RESET_EMAIL)!!)
        // The identity check (the verification SDK's liveness screen, opened with the stand-in's token) passes.
        var check: Intent? = null
        idleUntil {
            generateSequence { shadowOf(auth).nextStartedActivityForResult }.forEach { if (it.requestCode == 2) check = it.intent }
            check != null
        }
        assertEquals(SumsubActivity::class.java.name, check!!.component?.className)
        shadowOf(auth).receiveResult(check, Activity.RESULT_OK, null)
        // The new password, twice, and the terms.
        idleUntil { tagged("password_create_input") != null && tagged("terms_policy_checkbox") != null }
        type(field("password_create_input"), NEW_PASSWORD)
        type(field("password_repeat_input"), NEW_PASSWORD)
        click("terms_policy_checkbox")
        idleUntil { true }
        click("continue_")
        val started = successThenPasscode(auth)

        assertTrue("started: $started", MainActivity::class.java.name in started)
        // The stand-in holds the new password; the old one no longer matches.
        val account = state.accountByLogin(RESET_EMAIL)!!
        assertEquals(state.hashPassword(NEW_PASSWORD), account.passwordHash)
        assertTrue(account.passwordHash != state.hashPassword(PASSWORD))
    }

    @Test
    fun signUpOfANewEmail() {
        val state = backend.server.state
        val auth = openSignIn(NEW_EMAIL)
        // A wrong code first: the step says so and stays.
        type(editable()!!, "000000")
        idleUntil { snackbarText(auth) != null }
        assertEquals("Incorrect otp.", snackbarText(auth))
        type(editable()!!, state.lastCodeSentTo(NEW_EMAIL)!!)
        idleUntil { tagged("password_create_input") != null }
        // The new password, twice, and the three policies.
        type(field("password_create_input"), PASSWORD)
        type(field("password_repeat_input"), PASSWORD)
        idleUntil { tagged("execution_policy_checkbox") != null }
        listOf("terms_policy_checkbox", "custody_policy_checkbox", "execution_policy_checkbox").forEach { click(it); idleUntil { true } }
        click("continue_")
        val started = successThenPasscode(auth)

        assertTrue("started: $started", MainActivity::class.java.name in started)
        val account = state.accountByLogin(NEW_EMAIL)!!
        assertEquals(state.hashPassword(PASSWORD), account.passwordHash)
        assertEquals(mapOf("TERMS_OF_USE_GENERAL" to 1, "PRIVACY_POLICY_GENERAL" to 1, "CUSTODY_TERMS_AND_CONDITIONS" to 1, "BEST_EXECUTION_POLICY" to 1), account.agreements)
        // The consents box left clear: only the transactional consents, which the app always sends.
        assertEquals(setOf("TRANSACTIONAL/PUSH", "TRANSACTIONAL/EMAIL"), account.consents.filterValues { it }.keys)
    }

    @Test
    fun emailVerificationLink() {
        val state = backend.server.state
        state.createAccount(
            AuthSession(UUID.randomUUID().toString(), LINK_EMAIL, "device", "en", Instant.now().plusSeconds(600), UUID.randomUUID().toString(), false, null),
            PASSWORD,
        )
        openSignIn(LINK_EMAIL)
        // A link with a wrong code first: the code step it opens says so.
        var auth = openVerificationLink("000000")
        idleUntil { snackbarText(auth) != null }
        assertEquals("Incorrect otp.", snackbarText(auth))
        // The link of the code's mail: its code fills the code step, which the password step follows.
        auth = openVerificationLink(state.lastCodeSentTo(LINK_EMAIL)!!)
        idleUntil { tagged("text_input")?.config?.getOrNull(SemanticsActions.SetText) != null }
        assertEquals("VERIFY_PASSWORD", state.authSessions.values.single { it.login == LINK_EMAIL }.state)
        type(tagged("text_input")!!, PASSWORD)
        click("continue_")
        val started = newPasscodeUntilMain(auth)

        assertTrue("started: $started", MainActivity::class.java.name in started)
        assertEquals("FINISH", state.authSessions.values.single { it.login == LINK_EMAIL }.state)
        // The link's screen, opened before the sign-in, leaves the main screen's calls the signed-in profile.
        mainShowsNoError()
    }

    /**
     * The sign-in's e-mail verification link with [code], opened from the mail: the dynamic links service hands
     * the app its deep link, and the deeplink screen opens the sign-in screen with the code.
     */
    @Test
    fun aBlockedAccountsSignIn() {
        val state = backend.server.state
        state.createAccount(
            AuthSession(UUID.randomUUID().toString(), BLOCKED_EMAIL, "device", "en", Instant.now().plusSeconds(600), UUID.randomUUID().toString(), false, null),
            PASSWORD,
        ).blocked = true
        val auth = openSignIn(BLOCKED_EMAIL)
        type(editable()!!, state.lastCodeSentTo(BLOCKED_EMAIL)!!)
        // The session is blacklisted: the blocked account's screen asks for an e-mail.
        val blocked = open(AccountBlockedActivity::class.java, started(auth, AccountBlockedActivity::class.java.name))
        var form: QuariRiaFragment? = null
        idleUntil { form = blocked.supportFragmentManager.fragments.filterIsInstance<QuariRiaFragment>().firstOrNull { it.view != null }; form != null }
        val email = form!!.binding.emailLayout.getEditText()
        email.setText("not an e-mail")
        idleUntil { true }
        assertTrue("Continue stays off", !form!!.binding.continueButton.isEnabled)
        email.setText(CONTACT_EMAIL)
        idleUntil { form!!.binding.continueButton.isEnabled }
        form!!.binding.continueButton.performClick()
        idleUntil { "Thank you. We will write to you at the e-mail you gave." in windowTexts() }
        assertTrue(windowTexts().toString(), "Thank you. We will write to you at the e-mail you gave." in windowTexts())
        assertEquals(listOf(CONTACT_EMAIL), state.authSessions.values.single { it.login == BLOCKED_EMAIL }.blacklistEmails)
        // A new start: the auth gate opens the blocked account's screen, which says so.
        closeScreens()
        val welcome = launch()
        open(AccountBlockedActivity::class.java, started(welcome, AccountBlockedActivity::class.java.name))
        idleUntil { "Your account has been blocked." in windowTexts() }
        assertTrue(windowTexts().toString(), "Your account has been blocked." in windowTexts())
    }

    private fun openVerificationLink(code: String): AuthActivity {
        val app = RuntimeEnvironment.getApplication()
        val data = DynamicLinkData(null, "https://exampleapp.example/?type=EMAIL_VERIFICATION&code=$code", 0, 0L, null, null)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://dl.exampleapp.example/verify")).addCategory(Intent.CATEGORY_BROWSABLE)
            .setPackage(app.packageName).putExtra("com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", SafeParcelableSerializer.serializeToBytes(data))
        assertEquals(DeeplinkActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // The screen's spinner turns while the link resolves (the looper never idles): it runs task by task, unshown.
        val link = Robolectric.buildActivity(DeeplinkActivity::class.java, intent)
        val started = try {
            link.create().start().postCreate(null).resume()
            runTasksUntil { shadowOf(link.get()).peekNextStartedActivity() != null }
            shadowOf(link.get()).nextStartedActivity
        } finally {
            // The spinner's loop restarts itself as it ends, even when cancelled: it stops with its screen.
            link.get().supportFragmentManager.fragments.filterIsInstance<LoadingDialogFragment>().forEach { dialog ->
                (LoadingDialogFragment::class.java.getDeclaredField("animatorSet").apply { isAccessible = true }.get(dialog) as android.animation.Animator?)
                    ?.run { removeAllListeners(); cancel() }
            }
            link.pause().stop().destroy()
        }
        assertEquals("AUTH" to code, started.getSerializableExtra("deeplink_mode").toString() to started.getStringExtra("otp_code"))
        return open(AuthActivity::class.java, started)
    }

    /** The new password's success result, then (its Close) a new passcode until the main screen. */
    private fun successThenPasscode(auth: AuthActivity): List<String?> {
        var result: Intent? = null
        idleUntil {
            generateSequence { shadowOf(auth).nextStartedActivityForResult }.forEach { if (it.intent.component?.className == ResultActivity::class.java.name) result = it.intent }
            result != null
        }
        val done = open(ResultActivity::class.java, result)
        idleUntil { clickable("Close") != null }
        clickable("Close")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { done.isFinishing }
        shadowOf(auth).receiveResult(result, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        return newPasscodeUntilMain(auth)
    }

    /**
     * The passcode step: a new passcode, then the same again on the repeat step, and the saved passcode's
     * biometrics offer (Robolectric's device has biometrics) declined; gives the activities [auth] started
     * until the main screen.
     */
    private fun newPasscodeUntilMain(auth: AuthActivity): List<String?> {
        idleUntil { title() != null && tagged("pin_key_1") != null }
        val createTitle = title()
        enter(PASSCODE)
        idleUntil { title().let { it != null && it != createTitle } }
        enter(PASSCODE)
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        val started = mutableListOf<String?>()
        idleUntil {
            generateSequence { shadowOf(auth).nextStartedActivity }.forEach { started += it.component?.className; if (it.component?.className == MainActivity::class.java.name) main = it }
            MainActivity::class.java.name in started
        }
        // The new passcode's step registered the device's push token on the way, with no error shown.
        assertEquals(null, snackbarText(auth))
        return started
    }

    /** The main screen's intent, as the sign-in started it. */
    private var main: Intent? = null

    /**
     * The main screen the sign-in started: once it has loaded what it shows, no error shows over it, and the
     * stand-in refused none of its calls (nor its socket's topics) for want of a route or of the profile's id.
     */
    private fun mainShowsNoError() {
        val from = backend.server.refused.size
        val screen = open(MainActivity::class.java, main)
        idleUntil { snackbarText(screen) != null }
        assertEquals(null, snackbarText(screen))
        assertEquals(emptyList<String>(), backend.unserved(from))
    }

    /** The clickable node whose text is [text]. */
    private fun clickable(text: String): SemanticsNode? = nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null &&
            semanticsNodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
    }

    /** The editable field inside the node tagged [tag]. */
    private fun field(tag: String): SemanticsNode = semanticsNodes(tagged(tag)!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** The text of the snackbar shown over [activity], if one is. */
    private fun snackbarText(activity: android.app.Activity): String? =
        activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * The sign-in of an account of the stand-in through the screens: its e-mail, the code it was sent,
     * its password (after a wrong one, when [wrongPasswordFirst]: the entry says so, with no snackbar), then a new
     * passcode; gives the activities the sign-in screen started until the main screen.
     */
    private fun signIn(email: String, wrongPasswordFirst: Boolean = false): List<String?> {
        val state = backend.server.state
        state.createAccount(
            AuthSession(UUID.randomUUID().toString(), email, "device", "en", Instant.now().plusSeconds(600), UUID.randomUUID().toString(), false, null),
            PASSWORD,
        )
        val auth = openSignIn(email)
        // The code step: the code as the user reads it from their mail.
        type(editable()!!, state.lastCodeSentTo(email)!!)
        idleUntil { tagged("password_enter_screen") != null }
        // The password step.
        idleUntil { tagged("text_input")?.config?.getOrNull(SemanticsActions.SetText) != null }
        if (wrongPasswordFirst) {
            type(tagged("text_input")!!, "Wrong-123")
            click("continue_")
            idleUntil { textNode("Wrong password") != null || snackbarText(auth) != null }
            assertEquals("Wrong password" to null, textNode("Wrong password")?.text() to snackbarText(auth))
        }
        type(tagged("text_input")!!, PASSWORD)
        // Typing the password turns Continue on.
        assertTrue("Continue off after typing the password", tagged("continue_")!!.config.getOrNull(SemanticsProperties.Disabled) == null)
        click("continue_")
        return newPasscodeUntilMain(auth)
    }

    /** The app's start from its launcher: the welcome screen (the auth gate). */
    private fun launch(): AuthWelcomeActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return open(AuthWelcomeActivity::class.java, launcher)
    }

    /** The launcher's welcome screen, Start, then the sign-in screen's e-mail step for [email], until the code step shows. */
    private fun openSignIn(email: String): AuthActivity {
        val welcome = launch()
        idleUntil { welcome.supportFragmentManager.fragments.any { it is AuthWelcomeFragment } }
        click("start_button")
        var authIntent: Intent? = null
        idleUntil {
            generateSequence { shadowOf(welcome).nextStartedActivity }.forEach { if (it.component?.className == AuthActivity::class.java.name) authIntent = it }
            authIntent != null
        }
        val auth = open(AuthActivity::class.java, authIntent)
        idleUntil { tagged("auth_title_enter_your_email") != null }
        type(editable()!!, email)
        click("continue_button")
        idleUntil { backend.server.state.lastCodeSentTo(email) != null && tagged("otp_cell_0") != null && editable() != null }
        // The code was sent: the progress shown while it was asked for goes.
        idleUntil { auth.supportFragmentManager.fragments.none { it is ProgressDialogFragment } }
        assertTrue("the code step under the progress", auth.supportFragmentManager.fragments.none { it is ProgressDialogFragment })
        return auth
    }

    /** Taps [digits] on the passcode keypad, once the step has had a moment to open (it clears its keypad as it opens). */
    private fun enter(digits: String) {
        idleUntil { true }
        digits.forEach { click("pin_key_$it") }
        // The keypad hands the passcode on 150 ms after its last digit (the looper's clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun title(): String? = tagged("passcode_title")?.config?.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** The screens a test opened. */
    private val screens = mutableListOf<ActivityController<*>>()

    private fun <A : Activity> open(type: Class<A>, intent: Intent?): A = Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /**
     * The screens go, and the main looper runs what they left (Compose's main dispatcher outlives the test;
     * see CardPaymentJobTest), as a new start of the app finds none.
     */
    private fun closeScreens() {
        screens.forEach { it.pause().stop().destroy() }
        screens.clear()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    @After
    fun releaseTheSocket() {
        closeScreens()
        releaseSocket()
    }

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
        const val NEW_EMAIL = "new@example.com"
        const val RESET_EMAIL = "reset@example.com"
        const val NEW_PASSWORD = "Renewed-456"
        const val LINK_EMAIL = "link@example.com"
        const val BLOCKED_EMAIL = "blocked@example.com"
        const val CONTACT_EMAIL = "contact@example.com"

    }
}

