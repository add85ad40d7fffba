package com.jalronex.application

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import app.component.AppComponentHolder
import app.di.AppComponent
import app.kyc.ChallengeMessage
import app.util3.TokenProviderImpl
import backend.ReferenceRoutes
import com.jalronex.application.ui.main.MainActivity
import app.sumsub.webview.SumsubJsBridge
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.presentation.SNSAppActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.general.sumsub.webview.SumsubWebViewActivity
import com.jalronex.application.ui.main.video.VideoActivity
import java.time.Duration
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

/**
 * Identity verification from the start: an unverified user's dashboard verification banner (the main
 * screen, as DashboardActionsJobTest reaches it) opens the identity screen, which shows the KYC tutorial once, then runs
 * the verification SDK (its UI's stand-in) with the token the backend gives; the answers sent and
 * approved, the app posts the results, the profile is verified and the screen ends with RESULT_OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KycJobTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()

    @Test
    fun anUnverifiedUserIsVerifiedThroughTheSdk() {
        val account = backend.signIn("kyc@example.org")
        // The main screen as DashboardActionsJobTest reaches it, with the new verification on.
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        backend.server.state.featureToggles["KYC_FLOW_V2"] = 1
        afterSessionStart { (graph().featureToggles.get() as repositories.FeatureToggleRepository).syncToggles(false) }
        start(MainActivity::class.java, Intent(app, MainActivity::class.java))
        runUntil { textNode("Later") != null }
        click(textNode("Later")!!)
        scrollToAndTap("dashboard_verification_banner")

        val sumsub = start(SumsubActivity::class.java, started(SumsubActivity::class.java))
        // A profile not yet verified sees the KYC tutorial first; the check starts when it closes.
        val tutorial = started(VideoActivity::class.java)
        assertEquals(3, tutorial.getStringArrayListExtra("video_url_list")!!.size)
        shadowOf(sumsub).receiveResult(tutorial, Activity.RESULT_CANCELED, null)

        val sdk = start(SNSAppActivity::class.java, started(SNSAppActivity::class.java))
        idleUntil { sdk.window.decorView.findViewWithTag<EditText>("country") != null }
        answer(sdk, "firstName", "Ada")
        answer(sdk, "lastName", "Lovelace")
        // A country that is no three-letter code is refused, and the screen says so.
        answer(sdk, "country", "Germany")
        submit(sdk)
        idleUntil { status(sdk).isNotEmpty() }
        assertEquals("The country is not a three-letter code", status(sdk))
        answer(sdk, "country", "deu")
        submit(sdk)
        idleUntil { sumsub.isFinishing }

        assertEquals("Verification approved", status(sdk))
        assertEquals(Activity.RESULT_OK, shadowOf(sumsub).resultCode)
        assertEquals("Ada" to "DEU", account.firstName to account.countryAlpha3)
        // The tutorial is kept as shown for this profile.
        assertEquals(true, (graph().settingsStoreProvider.get() as app.storage.PreferenceStorage).getBoolean("kyc_video_tutorial_shown" + account.profileUuid))
        runUntil { "Congratulations, Ada!" in windowTexts() }
        assertTrue(windowTexts().toString(), "Congratulations, Ada!" in windowTexts())
    }

    @Test
    fun anExpiredTokenIsRenewedAndClosingBeforeSendingCancels() {
        val account = backend.signIn("kyc-early@example.org")
        val sumsub = openSumsub()
        val sdk = started(SNSAppActivity::class.java)
        // The session's token has expired by the time its screen asks the provider.
        SNSMobileSDK.running!!.updateAccessToken(backend.server.state.jwt(account.userUuid, Duration.ofMinutes(-1), mapOf("kind" to "kyc")))
        val screen = start(SNSAppActivity::class.java, sdk)
        idleUntil { screen.window.decorView.findViewWithTag<EditText>("country") != null }
        screen.window.decorView.findViewWithTag<TextView>("sns_close").performClick()
        idleUntil { sumsub.isFinishing }

        assertEquals(Activity.RESULT_CANCELED, shadowOf(sumsub).resultCode)
        assertEquals(null, account.firstName)
    }

    @Test
    fun theWebPathHandsTheTokenToThePageAndEndsWhenItSubmits() {
        val account = backend.signIn("kyc-web@example.org")
        backend.server.state.profileFeatureToggles[account.profileUuid] = mutableMapOf("SUMSUB_WEB_SDK" to 1)
        afterSessionStart { (graph().featureToggles.get() as repositories.FeatureToggleRepository).syncToggles(false) }
        openSumsub()
        val web = start(SumsubWebViewActivity::class.java, started(SumsubWebViewActivity::class.java))
        // The page the activity loads ships with the app.
        assertTrue(app.assets.open("sumsub_websdk.html").bufferedReader().readText().contains("function launchWebSdk(token, lang)"))

        // No script runs under Robolectric: the page's calls are made as it makes them.
        SumsubJsBridge(web).onApplicantSubmitted("{\"reviewStatus\":\"pending\"}")
        idleUntil { web.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(web).resultCode)
    }

    /** The identity screen as get-verified opens it, past the tutorial (closed at once). */
    private fun openSumsub(): SumsubActivity {
        val sumsub = start(SumsubActivity::class.java, Intent(app, SumsubActivity::class.java).putExtra("scenario", ChallengeMessage.MAIN))
        shadowOf(sumsub).receiveResult(started(VideoActivity::class.java), Activity.RESULT_CANCELED, null)
        return sumsub
    }

    private fun graph() = AppComponentHolder.instance.context as AppComponent

    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** The next activity the app started, which must be a [type]. */
    private fun started(type: Class<*>): Intent {
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == type.name }
        return shadowOf(app).nextStartedActivity
    }

    private fun answer(sdk: Activity, step: String, text: String) = sdk.window.decorView.findViewWithTag<EditText>(step).setText(text)

    private fun submit(sdk: Activity) {
        sdk.window.decorView.findViewWithTag<TextView>("sns_submit").performClick()
    }

    private fun status(sdk: Activity) = sdk.window.decorView.findViewWithTag<TextView>("sns_status").text.toString()

    /** The screens go, and the main looper runs what they left (see CardPaymentJobTest). */
    @After
    fun endTheScreens() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
