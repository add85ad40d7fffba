package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.consent2.NotificationSettingsScreen
import backend.AuthSession
import app.settings.language.SettingsLanguageScreen
import app.settings.security.SettingsSecurityFragment
import app.settings2.SettingsFragment
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.settings.SettingsActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import settings.AppIconScreen
import org.junit.Assert.assertTrue
import org.junit.After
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

/**
 * The settings jobs from the start: the app's application with the backend stand-in answering; a
 * signed-in user's toolbar avatar opens the profile, whose settings button opens the settings menu;
 * each of its rows leads to its result, which the screens show and the stand-in holds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsJobTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @Test
    fun pickingALanguageInSettingsSetsTheProfilesLanguage() {
        val account = backend.signIn("settings@example.com")
        val activity = openMenu(account)
        tapRow(activity, "language")
        idleUntil { shownScreen(activity) is SettingsLanguageScreen && texts(shownScreen(activity).requireView()).containsAll(listOf("English", "Español")) }
        val root = shownScreen(activity).requireView()
        assertTrue(texts(root).containsAll(listOf("English", "Español")))

        clickRowWithText(root, "Español")
        idleUntil { account.language == "es" && shownScreen(activity) is SettingsFragment && snackbarText(activity) != null }

        assertEquals("es", account.language)
        // The pick goes back to the menu and names the new language.
        assertTrue(shownScreen(activity) is SettingsFragment)
        assertEquals("Español", snackbarText(activity))
    }

    @Test
    fun pickingACurrencyFromTheSettingsMenuSetsTheProfilesCurrency() {
        val account = backend.signIn("currency@example.com")
        // A user who chose the dollar before, with some bitcoin.
        account.dashboardCurrency = "USD"
        backend.server.state.walletsOf(account).first { it.currencyCode == "BTC" }.balance = java.math.BigDecimal("0.5")
        // The token as the sign-in also hands it to the token provider's store, which the events socket (the total) connects with.
        ((app.component.AppComponentHolder.instance.context as app.di.AppComponent).jwtTokenProvider.get() as app.util3.TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        val activity = openMenu(account)
        val main = controllers.first().get() as android.app.Activity
        // The main screen's total is in dollars.
        runUntil { total(main)?.startsWith("$") == true }
        assertTrue("${total(main)}", total(main)!!.startsWith("$"))

        tapRow(activity, "currency")
        // The picker's top-bar back leads back to the menu.
        idleUntil { shownScreen(activity) is currencyselect.SettingsCurrencyScreen && node(shownScreen(activity).requireView(), "back_button") != null }
        node(shownScreen(activity).requireView(), "back_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { shownScreen(activity) is SettingsFragment }
        assertTrue(shownScreen(activity) is SettingsFragment)
        tapRow(activity, "currency")
        idleUntil { texts(activity.window.decorView).contains("Pound Sterling") }
        // A search that finds nothing says so; another finds the pound.
        type(activity.window.decorView, "search", "Yen")
        idleUntil { node(activity.window.decorView, "settings_currency_stub") != null }
        assertTrue("Pound Sterling" !in texts(activity.window.decorView))
        type(activity.window.decorView, "search", "Pound")
        idleUntil { texts(activity.window.decorView).contains("Pound Sterling") }
        clickRowWithText(activity.window.decorView, "Pound Sterling")
        idleUntil { account.dashboardCurrency == "GBP" }

        // The stand-in holds it, and the main screen's total shows in it.
        assertEquals("GBP", account.dashboardCurrency)
        runUntil { total(main)?.startsWith("£") == true }
        assertTrue("${total(main)}", total(main)!!.startsWith("£"))
    }

    @Test
    fun switchingOnTransactionNotificationsSubscribesTheirConsent() {
        val account = backend.signIn("consents@example.com")
        val activity = openMenu(account)

        tapRow(activity, "notifications")
        idleUntil { "Transactions" in texts(activity.window.decorView) }
        val switch = semanticsNodes(activity.window.decorView)
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == "notification_switch_transactional" }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { account.consents["TRANSACTIONAL/PUSH"] == true }

        assertEquals(true, account.consents["TRANSACTIONAL/PUSH"])
        // The toolbar's back arrow leads back to the menu.
        click(shownScreen(activity).requireView(), "back_button")
        idleUntil { shownScreen(activity) is SettingsFragment }
        assertTrue(shownScreen(activity) is SettingsFragment)
    }

    @Test
    fun theSettingsMenuRowsOpenTheirScreens() {
        val activity = openMenu(backend.signIn("menu@example.com"))

        // Each row, its screen and a text that screen shows.
        for ((row, screen, text) in listOf(
            Triple("notifications", NotificationSettingsScreen::class.java, "Transactions"),
            Triple("app_icon", AppIconScreen::class.java, "Save"),
            Triple("security", SettingsSecurityFragment::class.java, "Change password"),
        )) {
            tapRow(activity, row)
            idleUntil { screen.isInstance(shownScreen(activity)) && text in texts(shownScreen(activity).requireView()) }

            assertTrue(row, screen.isInstance(shownScreen(activity)) && text in texts(shownScreen(activity).requireView()))
            activity.onBackPressedDispatcher.onBackPressed()
            idleUntil { shownScreen(activity) is SettingsFragment }
        }
    }

    @Test
    fun supportsHelpCentreAndTheTermsOpenTheAddressesTheBackendGives() {
        val activity = openMenu(backend.signIn("documents@example.com"))
        val application = RuntimeEnvironment.getApplication()

        // Support, then its help centre.
        tapRow(activity, "support")
        idleUntil { shownScreen(activity) is app.init.SupportFragment && "Help centre" in texts(shownScreen(activity).requireView()) }
        val support = ViewModelProvider(shownScreen(activity))[app.init.SupportViewModel::class.java]
        idleUntil { (support.getState() as app.init.SupportState).helpCenterUrl != null }
        clickRowWithText(shownScreen(activity).requireView(), "Help centre")
        idleUntil { shadowOf(application).peekNextStartedActivity() != null }
        assertEquals("/documents/HELP_CENTER/1", shadowOf(application).nextStartedActivity.data!!.path)

        // Back on the menu, the terms of use.
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { shownScreen(activity) is SettingsFragment }
        tapRow(activity, "terms_of_use")
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("/documents/TERMS_OF_USE_GENERAL/1", terms.data!!.path)
    }

    @Test
    fun loggingOutEndsTheSessionAndAnotherAccountSignsInFromTheWelcomeScreen() {
        val account = backend.signIn("logout@example.com")
        unlock()
        val prefs = (app.component.AppComponentHolder.instance.context as app.di.AppComponent).preferencesProvider.get() as app.storage.PreferenceStorage
        val token = prefs.getString("access_token")!!
        val activity = openMenu(account)

        // Log out asks first; its Log out ends the session on the stand-in.
        tapRow(activity, "log_out")
        var confirm: Intent? = null
        idleUntil { confirm = shadowOf(activity).nextStartedActivityForResult?.intent; confirm != null }
        assertEquals(ResultActivity::class.java.name, confirm!!.component!!.className)
        val result = Robolectric.buildActivity(ResultActivity::class.java, confirm).setup().also { controllers += it }.get()
        idleUntil { "Log out?" in texts(result.window.decorView) }
        clickRowWithText(result.window.decorView, "Log out")
        idleUntil { runCatching { backend.server.state.accountForAccessToken(token) }.isFailure }
        assertTrue(runCatching { backend.server.state.accountForAccessToken(token) }.isFailure)

        // A relaunch opens the welcome screen.
        val launcher = RuntimeEnvironment.getApplication().packageManager.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        val welcome = Robolectric.buildActivity(com.jalronex.application.ui.auth.welcome.AuthWelcomeActivity::class.java, launcher).setup().also { controllers += it }.get()
        idleUntil { welcome.supportFragmentManager.fragments.any { it is app.resume.AuthWelcomeFragment } }
        assertTrue(welcome.supportFragmentManager.fragments.any { it is app.resume.AuthWelcomeFragment })

        // Another account signs in from there through the screens: its e-mail, the mailed code, its password, a new passcode twice, "Not now" to biometrics.
        val from = backend.server.refused.size // (the log-out is done)
        val state = backend.server.state
        val other = state.createAccount(AuthSession(java.util.UUID.randomUUID().toString(), "other@example.com", "device", "en",
            java.time.Instant.now().plusSeconds(600), java.util.UUID.randomUUID().toString(), false, null), "Secret-123")
        state.walletFor(other, "BTC").balance = java.math.BigDecimal("0.5")
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { other.agreements[it] = 1 }
        // (The first account's screens went with its session, and what they started is not this sign-in's.)
        controllers.dropLast(1).forEach { it.pause().stop().destroy() }
        generateSequence { shadowOf(welcome).nextStartedActivity }.count()
        click(welcome.window.decorView, "start_button")
        val auth = Robolectric.buildActivity(com.jalronex.application.ui.auth.AuthActivity::class.java,
            started(welcome, com.jalronex.application.ui.auth.AuthActivity::class.java.name)).setup().also { controllers += it }.get()
        val field = { windowNodes().firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }
        idleUntil { tagged("auth_title_enter_your_email") != null && field() != null }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("other@example.com"))
        idleUntil { true }
        click(tagged("continue_button")!!)
        idleUntil { state.lastCodeSentTo("other@example.com") != null && tagged("otp_cell_0") != null && field() != null && auth.supportFragmentManager.fragments.none { it is app.loading.ProgressDialogFragment } }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(state.lastCodeSentTo("other@example.com")!!))
        idleUntil { tagged("password_enter_screen") != null && tagged("text_input")?.config?.getOrNull(SemanticsActions.SetText) != null }
        tagged("text_input")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Secret-123"))
        idleUntil { true }
        click(tagged("continue_")!!)
        val title = { tagged("passcode_title")?.text() }
        idleUntil { title() != null && tagged("pin_key_1") != null }
        val create = title()
        enterPasscode(auth.window.decorView, "147258")
        idleUntil { title().let { it != null && it != create } }
        enterPasscode(auth.window.decorView, "147258")
        idleUntil { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        val mainIntent = started(auth, com.jalronex.application.ui.main.MainActivity::class.java.name)

        // Its main screen shows its total and its coins; nothing asked for the first account's profile after the log-out.
        val main = Robolectric.buildActivity(com.jalronex.application.ui.main.MainActivity::class.java, mainIntent).setup().also { controllers += it }.get()
        runUntil { total(main)?.any { it in '1'..'9' } == true }
        assertTrue("${total(main)}", total(main)!!.any { it in '1'..'9' })
        click(node(main.binding.bottomCompose, "bottom_bar_wallet")!!)
        idleUntil { texts(main.window.decorView).any { it.contains("0.5") && it.contains("BTC") } }
        assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).any { it.contains("0.5") && it.contains("BTC") })
        assertEquals(emptyList<String>(), backend.server.refused.drop(from).filter { " 401 " in it })
    }

    @Test
    fun changingThePasswordInSecuritySetsTheNewOne() {
        val email = "password@example.com"
        val account = backend.signIn(email)
        val state = backend.server.state
        // The stand-in answers nothing until Continue is tapped: the password session's answer comes after the check has started, and the check waits for it.
        val activity = openSecurityRow(account, "Change password") { held ->
            val root = held.window.decorView
            idleUntil { node(root, "password_enter_screen") != null }
            // The current password, wrong first: the screen says so and stays.
            type(root, "text_input", "Wrong-456")
            click(root, "continue_")
            // The tap's event is handled, so the check starts before the session's answer.
            idleUntil { true }
        }
        val root = activity.window.decorView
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
        val account = backend.signIn("passcode@example.com")
        val auth = unlock()
        val activity = openSecurityRow(account, "Change passcode")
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
        val result = started(activity, ResultActivity::class.java.name)

        // The result screen says it succeeded, and the next unlock takes the new passcode, not the old one.
        assertTrue("The operation was completed." in openResult(result, controllers).second)
        assertTrue(runCatching { runBlocking { auth.authorizeLocal("654321") } }.isSuccess)
        assertTrue(runCatching { runBlocking { auth.authorizeLocal("123456") } }.isFailure)
    }

    /** The app as a sign-in leaves it: unlocked with its passcode 123456 (as DeeplinkJobTest's); gives its auth mediator. */
    private fun unlock() = ((app.component.AppComponentHolder.instance.getWalletComponent().getComponent() as app.di.MediatorComponent)
        .historyRepository.get() as app.wallet.WalletServiceProvider).authRepository.also { runBlocking { it.refreshToken(); it.setPasscode("123456") } }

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

    /** Opens the settings menu, then Security, then its row [row]. */
    private fun openSecurityRow(account: backend.Account, row: String, whileHeld: ((SettingsActivity) -> Unit)? = null): SettingsActivity {
        val activity = openMenu(account)
        tapRow(activity, "security")
        idleUntil { shownScreen(activity) is SettingsSecurityFragment && row in texts(shownScreen(activity).requireView()) }
        // With [whileHeld], the stand-in answers no call from the row's tap until [whileHeld] has run.
        if (whileHeld == null) clickRowWithText(shownScreen(activity).requireView(), row)
        else synchronized(backend.server.state) { clickRowWithText(shownScreen(activity).requireView(), row); whileHeld(activity) }
        return activity
    }

    /** The main screen, its toolbar's avatar, the profile, and the profile's settings button: the settings menu. */
    private fun openMenu(account: backend.Account): SettingsActivity {
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val settings = openProfile(controllers)
        val root = settings.window.decorView
        runUntil { drawn(); node(root, "settings_button") != null }
        click(node(root, "settings_button")!!)
        runUntil { drawn(); shownScreen(settings) is SettingsFragment && "Security" in texts(root) }
        return settings
    }

    /** Taps the menu's row [item] (its `settings_item_` tag), scrolled into view. */
    private fun tapRow(activity: SettingsActivity, item: String) {
        val menu = { shownScreen(activity).requireView() }
        runUntil {
            node(menu(), "settings_item_$item") != null ||
                semanticsNodes(menu()).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.any { it.action!!.invoke(0f, 300f) }.let { false }
        }
        click(node(menu(), "settings_item_$item")!!)
    }

    /** The main screen's total balance as it shows it (without its direction mark), once it has one. */
    private fun total(main: android.app.Activity): String? =
        node(main.window.decorView, "dashboard_balance_card")?.let { card -> semanticsNodes(card).mapNotNull { it.text() } }
            ?.getOrNull(2)?.removePrefix("\u202D")?.takeIf { it != "…" }

    @After
    fun endTheScreens() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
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
