package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.consent2.NotificationSettingsScreen
import app.settings.language.SettingsLanguageScreen
import app.settings.security.SettingsSecurityFragment
import app.settings2.SettingsFragment
import app.settings2.LanguageRoute
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.settings.SettingsActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import settings.AppIconScreen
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

/**
 * The settings job from the start: the app's application with the backend stand-in answering; a
 * signed-in user opens the settings screen on its language route (where the profile screen's language
 * entry leads) and picks a language; the profile's language follows on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobTest {

    @Test
    fun pickingALanguageInSettingsSetsTheProfilesLanguage() {
        val account = backend.signIn("settings@example.com")

        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
            .putExtra("root_screen", LanguageRoute)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        idleUntil { activity.supportFragmentManager.fragments.any { it is SettingsLanguageScreen } }
        val root = activity.window.decorView
        assertTrue(texts(root).containsAll(listOf("English", "Español")))

        clickRowWithText(root, "Español")
        idleUntil { account.language == "es" }

        assertEquals("es", account.language)
    }

    @Test
    fun pickingACurrencyFromTheSettingsMenuSetsTheProfilesCurrency() {
        val account = backend.signIn("currency@example.com")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idleUntil { texts(activity.window.decorView).contains("Currency") }

        clickRowWithText(activity.window.decorView, "Currency")
        // The picker's top-bar back leads back to the menu.
        idleUntil { shownScreen(activity) is currencyselect.SettingsCurrencyScreen && node(shownScreen(activity).requireView(), "back_button") != null }
        node(shownScreen(activity).requireView(), "back_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shownScreen(activity) is SettingsFragment }
        assertTrue(shownScreen(activity) is SettingsFragment)
        clickRowWithText(activity.window.decorView, "Currency")
        idleUntil { texts(activity.window.decorView).contains("Pound Sterling") }
        clickRowWithText(activity.window.decorView, "Pound Sterling")
        idleUntil { account.dashboardCurrency == "GBP" }

        assertEquals("GBP", account.dashboardCurrency)
    }

    @Test
    fun switchingOnTransactionNotificationsSubscribesTheirConsent() {
        val account = backend.signIn("consents@example.com")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idleUntil { texts(activity.window.decorView).contains("Notifications") }

        clickRowWithText(activity.window.decorView, "Notifications")
        idleUntil { "Transactions" in texts(activity.window.decorView) }
        val switch = semanticsNodes(activity.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "notification_switch_transactional" }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { account.consents["TRANSACTIONAL/PUSH"] == true }

        assertEquals(true, account.consents["TRANSACTIONAL/PUSH"])
    }

    @Test
    fun theSettingsMenuRowsOpenTheirScreens() {
        backend.signIn("menu@example.com")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idleUntil { texts(activity.window.decorView).contains("Security") }

        // Each row, its screen and a text that screen shows.
        for ((row, screen, text) in listOf(
            Triple("Notifications", NotificationSettingsScreen::class.java, "Transactions"),
            Triple("App icon", AppIconScreen::class.java, "Save"),
            Triple("Security", SettingsSecurityFragment::class.java, "Change password"),
        )) {
            clickRowWithText(activity.window.decorView, row)
            idleUntil { screen.isInstance(shownScreen(activity)) && text in texts(shownScreen(activity).requireView()) }

            assertTrue(row, screen.isInstance(shownScreen(activity)) && text in texts(shownScreen(activity).requireView()))
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { shownScreen(activity) is SettingsFragment }
        }
    }

    @Test
    fun changingThePasswordInSecuritySetsTheNewOne() {
        val email = "password@example.com"
        val account = backend.signIn(email)
        val state = backend.server.state
        val activity = openSecurityRow("Change password")
        val root = activity.window.decorView
        idleUntil { node(root, "password_enter_screen") != null }

        // The current password, wrong first: the screen says so and stays.
        type(root, "text_input", "Wrong-456")
        click(root, "continue_")
        idleUntil { snackbarText(activity) != null }
        assertEquals("Incorrect password.", snackbarText(activity))
        type(root, "text_input", "Secret-123")
        click(root, "continue_")
        // The new password, twice.
        idleUntil { node(root, "password_create_input") != null }
        type(root, "password_create_input", NEW_PASSWORD)
        type(root, "password_repeat_input", NEW_PASSWORD)
        click(root, "continue_")
        // The code the stand-in sent.
        idleUntil { state.lastCodeSentTo(email) != null && node(root, "password_create_input") == null && editable(root) != null }
        editable(root)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(state.lastCodeSentTo(email)!!))
        idleUntil { account.passwordHash == state.hashPassword(NEW_PASSWORD) && shownScreen(activity) is SettingsSecurityFragment }

        // The stand-in holds the new password (the old one no longer matches); the flow is back on Security.
        assertEquals(state.hashPassword(NEW_PASSWORD), account.passwordHash)
        assertTrue(account.passwordHash != state.hashPassword("Secret-123"))
        assertTrue(shownScreen(activity) is SettingsSecurityFragment)
        // The session keeps the new tokens, which the stand-in accepts (a relaunch's passcode sign-in reads them).
        val prefs = (app.component.AppComponentHolder.instance.context as app.di.AppComponent).preferencesProvider.get() as app.storage.PreferenceStorage
        assertEquals(account, state.accountForAccessToken(prefs.getString("access_token")!!))
    }

    @Test
    fun changingThePasscodeInSecuritySetsTheNewOne() {
        backend.signIn("passcode@example.com")
        // The app as a sign-in leaves it: unlocked with its passcode (as DeeplinkJobTest's).
        val auth = ((app.component.AppComponentHolder.instance.getWalletComponent().getComponent() as app.di.MediatorComponent)
            .historyRepository.get() as app.wallet.WalletServiceProvider).authRepository
        runBlocking { auth.refreshToken(); auth.setPasscode("123456") }
        val activity = openSecurityRow("Change passcode")
        val root = activity.window.decorView
        idleUntil { node(root, "pin_key_1") != null }
        assertTrue(fragments(activity.supportFragmentManager).any { it is app.passcode2.PasscodeFragment })
        assertTrue("Enter your current passcode" in texts(root))

        // The current passcode, then the new one.
        enterPasscode(root, "123456")
        idleUntil { "Enter a new passcode" in texts(root) && "Enter your current passcode" !in texts(root) }
        enterPasscode(root, "654321")
        idleUntil { "Repeat the new passcode" in texts(root) }
        // A repeat that doesn't match: the step says so and the stored passcode stays.
        enterPasscode(root, "111111")
        idleUntil { snackbarText(activity) != null }
        assertEquals("The passcodes do not match", snackbarText(activity))
        enterPasscode(root, "654321")
        var result: Intent? = null
        idleUntil {
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { if (it.component?.className == ResultActivity::class.java.name) result = it }
            result != null
        }

        // The result screen opens, and the next unlock takes the new passcode, not the old one.
        assertTrue(result != null)
        assertTrue(runCatching { runBlocking { auth.authorizeLocal("654321") } }.isSuccess)
        assertTrue(runCatching { runBlocking { auth.authorizeLocal("123456") } }.isFailure)
    }

    /** Taps [digits] on the passcode keypad; the keypad hands the passcode on 150 ms after its last digit. */
    private fun enterPasscode(root: View, digits: String) {
        idleUntil { true }
        digits.forEach { click(root, "pin_key_$it") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private fun click(view: View, tag: String) = node(view, tag)!!.config[SemanticsActions.OnClick].action!!.invoke()

    private fun editable(view: View) = semanticsNodes(view).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }

    /** The text of the snackbar shown over [activity], if one is. */
    private fun snackbarText(activity: android.app.Activity): String? =
        activity.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun shownScreen(activity: SettingsActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container_view)!!

    /** Opens the settings, then Security, then its row [row]. */
    private fun openSecurityRow(row: String): SettingsActivity {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val root = activity.window.decorView
        idleUntil { texts(root).contains("Security") }
        clickRowWithText(root, "Security")
        idleUntil { row in texts(root) }
        clickRowWithText(root, row)
        return activity
    }

    private fun texts(view: View): List<String> = semanticsNodes(view)
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the clickable row that holds [text], as a tap on it would. */
    private fun clickRowWithText(view: View, text: String) {
        val row = semanticsNodes(view).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                semanticsNodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        row.config[SemanticsActions.OnClick].action!!.invoke()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
        const val NEW_PASSWORD = "Changed-789"
    }
}
