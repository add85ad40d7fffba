package com.jalronex.application

import android.content.Intent
import android.os.Looper
import app.buycrypto3.ChooseCryptoToBuyBottomSheet
import app.component.AppComponentHolder
import app.di.AppComponent
import app.util3.TokenProviderImpl
import backend.ReferenceRoutes
import backend.obj
import app.kyc2.DashboardFragment
import app.settings2.Profile
import com.jalronex.application.ui.main.settings.SettingsActivity
import app.zenrirex.ZenriRexFragment
import app.zaldavex.ZaldaVexBottomSheet
import app.ui.shell.CryptoScenario
import com.jalronex.application.ui.main.buycrypto.getverified.GetVerifiedActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.R
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.dashboard.invest.sparechange.SpareChangeActivity
import com.jalronex.application.ui.main.deposit.DepositActivity
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.video.VideoActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.exchange.ExchangeType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import java.util.UUID
import com.jalronex.application.ui.main.waitingdeposit.WaitingDepositActivity
import repositories.FeatureToggleRepository

/**
 * The dashboard's actions from the start: a signed-in, not yet verified user with quick buy, the new
 * verification and the invest pre-market on (the stand-in's toggles) taps the dashboard's Deposit,
 * Buy (the coin picker, then the exchange's buy screen for euro to the coin), the verification
 * banner, the pre-market's spare change and recurring buy, the zero-fee banner (the video screen, whose player prepares the
 * stories and whose back closes it), the challenge card (the profile on it); the quick-buy banner of a user living
 * outside the EU shows the region-restricted result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardActionsJobTest {

    @Test
    fun theDashboardsActionsOpenTheirScreens() {
        val account = backend.signIn("dashboard@example.com")
        // The token as the sign-in also hands it to the token provider's store, which the rates socket connects with.
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        listOf("QUICK_BUY_FLOW", "KYC_FLOW_V2", "INVEST_PREMARKET", "ZERO_FEES_STORIES").forEach { backend.server.state.featureToggles[it] = 1 }
        // The user began a first buy: the profile names the flow, which the buy screen continues.
        val flowUuid = UUID.randomUUID().toString()
        backend.server.state.acquisitionFlows += obj("uuid" to flowUuid, "profileUuid" to account.profileUuid,
            "flowType" to "QUICK_BUY", "status" to "GET_STARTED", "sourceAmount" to 50.0, "sourceCurrency" to "EUR", "targetCurrency" to "BTC", "targetNetwork" to "bitcoin")
        afterSessionStart { ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        // The new verification greets an unverified user first: later.
        runUntil { textNode("Later") != null }
        click(textNode("Later")!!)
        runUntil { main.supportFragmentManager.fragments.any { it is DashboardFragment } && node(main.window.decorView, "dashboard_balance_card") != null }
        val dashboard = main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()
        // The greeting is gone: it came once, and Later closed it.
        assertTrue(viewTexts(main.window.decorView).toString(), "Later" !in viewTexts(main.window.decorView))

        scrollToAndTap("dashboard_deposit")
        assertEquals(DepositActivity::class.java.name, started(main).component?.className)

        scrollToAndTap("dashboard_buy")
        idleUntil { dashboard.childFragmentManager.fragments.any { it is ChooseCryptoToBuyBottomSheet } && textNode("Ethereum") != null }
        click(textNode("Ethereum")!!)
        val buy = started(main)
        assertEquals(ExchangeActivity::class.java.name, buy.component?.className)
        assertEquals(ExchangeType.BUY_CRYPTO, buy.getSerializableExtra("mode"))
        assertEquals("EUR" to "ETH", (buy.getSerializableExtra("currency_from") as Currency).systemCode to (buy.getSerializableExtra("currency_to") as Currency).systemCode)
        assertEquals(flowUuid, buy.getStringExtra("flow_id"))

        scrollToAndTap("dashboard_verification_banner")
        assertEquals(SumsubActivity::class.java.name, started(main).component?.className)

        scrollToAndTap("dashboard_premarket_spare_change")
        val spareChange = started(main)
        assertEquals(SpareChangeActivity::class.java.name, spareChange.component?.className)
        // Its "Notify me" stores the wish and the button says so; without a network the screen says the user can't join yet.
        val spareScreen = Robolectric.buildActivity(SpareChangeActivity::class.java, spareChange).setup().also { screens += it }.get()
        val spareRoot = spareScreen.window.decorView
        idleUntil { node(spareRoot, "spare_change_button")?.let { semanticsNodes(it).any { n -> n.text() == spareScreen.getString(R.string.zenrirex_notify_me) } } == true }
        click(node(spareRoot, "spare_change_button")!!)
        val refused = spareScreen.getString(R.string.limit_exceeded_error)
        idleUntil { refused in viewTexts(spareRoot) }
        assertTrue(viewTexts(spareRoot).toString(), refused in viewTexts(spareRoot))
        // The device's Wi-Fi comes up.
        val connectivity = shadowOf(spareScreen.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager)
        connectivity.networkCallbacks.forEach { it.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1)) }
        click(node(spareRoot, "spare_change_button")!!)
        val notified = spareScreen.getString(R.string.zenrirex_notified)
        idleUntil { semanticsNodes(spareRoot).any { it.text() == notified } }
        assertTrue(semanticsNodes(spareRoot).any { it.text() == notified })
        // Stored: the screen opened again says so from the start.
        val again = Robolectric.buildActivity(SpareChangeActivity::class.java, spareChange).setup().also { screens += it }.get()
        idleUntil { semanticsNodes(again.window.decorView).any { it.text() == notified } }
        assertTrue(semanticsNodes(again.window.decorView).any { it.text() == notified })

        // The zero-fee banner: the video screen, for its result, with the series' videos from the stand-in.
        scrollToAndTap("dashboard_zero_fee")
        val video = started(main)
        assertEquals(VideoActivity::class.java.name, video.component?.className)
        assertEquals((1..3).map { "zero-fees/$it" }, video.getStringArrayListExtra("video_url_list")!!.map { it.substringAfter("stories/").substringBeforeLast("/") })
        // Its player polls the playback every frame: frames come a frame apart, as on a device, not all in one idle.
        ShadowChoreographer.setPaused(true)
        val videoController = Robolectric.buildActivity(VideoActivity::class.java, video).setup()
        val videoScreen = videoController.get()
        // The player was handed the stories and prepared them: it asks the stand-in for the first one's stream.
        advanceUntil { "zero-fees-1" in backend.server.state.storiesStreamed }
        assertTrue(backend.server.state.storiesStreamed.toString(), "zero-fees-1" in backend.server.state.storiesStreamed)
        assertEquals(3, semanticsNodes(node(videoScreen.window.decorView, "progress_bar")!!).count { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null })
        assertTrue(!videoScreen.isFinishing)
        // Back closes it; its end releases the player.
        videoScreen.onBackPressedDispatcher.onBackPressed()
        advanceUntil { videoScreen.isFinishing }
        assertTrue(videoScreen.isFinishing)
        videoController.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idle()

        // The challenge card (the first available of the stand-in's challenges) opens the profile on it.
        scrollToAndTap("dashboard_challenge")
        val profile = started(main)
        assertEquals(SettingsActivity::class.java.name, profile.component?.className)
        assertEquals(Profile(ctaChallengeUuid = backend.server.state.challenges.minBy { it.order }.uuid), profile.getSerializableExtra("root_screen"))

        // The mistake: a user living outside the EU asks for quick buy, and the region-restricted result opens.
        account.countryAlpha3 = "USA"
        scrollToAndTap("dashboard_quick_buy_banner")
        val restricted = started(main)
        assertEquals(ResultActivity::class.java.name, restricted.component?.className)
        assertEquals(app.events.RegionRestricted, restricted.getSerializableExtra("mode"))

        scrollToAndTap("dashboard_premarket_recurring_buy")
        idleUntil { main.supportFragmentManager.fragments.any { it is ZenriRexFragment } }
        assertTrue(main.supportFragmentManager.fragments.any { it is ZenriRexFragment })
    }

    /**
     * An account whose enhanced due diligence is due (the stand-in's EDD request, its documents not yet
     * taken): the dashboard shows the EDD banner, which opens the verification, and the pre-market's
     * coming-soon tag; Buy waits for the review and shows the balance result instead of the coin picker.
     */
    @Test
    fun theEddBannerOpensTheVerificationWhileBuyWaits() {
        val account = backend.signIn("edd@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        account.eddRequested = true
        listOf("QUICK_BUY_FLOW", "KYC_FLOW_V2", "INVEST_PREMARKET", "INVEST_COMING_SOON_TAG").forEach { backend.server.state.featureToggles[it] = 1 }
        afterSessionStart { ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        runUntil { node(main.window.decorView, "dashboard_edd_banner") != null }
        assertEquals(main.getString(R.string.dashboard_edd_pending_banner), node(main.window.decorView, "dashboard_edd_banner")!!.text())

        // The mistake: Buy before the review, and the balance result opens.
        scrollToAndTap("dashboard_buy")
        val waiting = started(main)
        assertEquals(ResultActivity::class.java.name, waiting.component?.className)
        assertEquals(app.events.ResultModeWarning, waiting.getSerializableExtra("mode"))

        scrollToAndTap("dashboard_edd_banner")
        assertEquals(SumsubActivity::class.java.name, started(main).component?.className)
        assertEquals("NEW", scrollTo("dashboard_coming_soon_tag").text())
    }

    /**
     * A verified user who began buying a first coin and has yet to send the euros (the stand-in's buy
     * flow waiting for funds): the dashboard's acquisition banner says so, and its tap opens the
     * waiting deposit; its dismiss hides it and dismisses the flow.
     */
    @Test
    fun theStartedBuyFlowsBannerOpensTheWaitingDeposit() {
        val account = backend.signIn("flow@example.com").apply { firstName = "Ann"; lastName = "Lee"; countryAlpha3 = "DEU" }
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        listOf("QUICK_BUY_FLOW", "KYC_FLOW_V2").forEach { backend.server.state.featureToggles[it] = 1 }
        backend.server.state.acquisitionFlows += obj("uuid" to UUID.randomUUID().toString(), "profileUuid" to account.profileUuid,
            "flowType" to "QUICK_BUY", "status" to "WAIT_FOR_FUNDS", "sourceAmount" to 50.0, "sourceCurrency" to "EUR", "targetCurrency" to "BTC", "targetNetwork" to "bitcoin")
        afterSessionStart { ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        runUntil { node(main.window.decorView, "dashboard_acquisition_banner") != null }
        assertEquals(main.getString(R.string.dashboard_acquisition_deposit_banner), node(main.window.decorView, "dashboard_acquisition_banner")!!.text())
        scrollToAndTap("dashboard_acquisition_banner")
        assertEquals(WaitingDepositActivity::class.java.name, started(main).component?.className)
        // Its dismiss hides it and dismisses the flow on the stand-in.
        scrollToAndTap("dashboard_acquisition_banner_dismiss")
        runUntil { backend.server.state.acquisitionFlows.single().has("dismissedAt") && tagged("dashboard_acquisition_banner") == null }
        assertEquals(null, tagged("dashboard_acquisition_banner"))
        assertTrue(backend.server.state.acquisitionFlows.single().has("dismissedAt"))
    }

    /**
     * A verified user whose tax number is missing (the stand-in's tax remediation, started now) and who
     * postponed giving it (the answer OPTION_1 to the TAX_INFO request): the dashboard's tax banner
     * counts the days to the remediation's deadline (red: ten or fewer), and its button opens the
     * verification with the stand-in's tax remediation token. Another answer shows no banner.
     */
    @Test
    fun theTaxBannerCountsTheDaysAndOpensTheTaxRemediation() {
        val account = backend.signIn("tax@example.com").apply { firstName = "Ann"; lastName = "Lee"; countryAlpha3 = "DEU" }
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        account.tinMissing = true
        account.remediationStartedAt = java.time.Instant.now()
        backend.server.state.featureToggles["TAX_INFO_REMEDIATION"] = 1
        afterSessionStart { ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false) }
        // The first start shows the tax modal (once a profile, see the next test), the later ones the tabs.
        val modal = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }
        runUntil { textNode("Update now") != null }
        modal.pause().stop().destroy()
        screens -= modal
        // The mistake: an answer that does not postpone the tax details, and no banner shows.
        account.remediationInfo["TAX_INFO"] = "OPTION_2"
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }
        runUntil { node(first.get().window.decorView, "dashboard_balance_card") != null }
        assertEquals(null, tagged("dashboard_tax_info_banner_red"))
        first.pause().stop().destroy()
        screens -= first

        account.remediationInfo["TAX_INFO"] = "OPTION_1"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        runUntil { node(main.window.decorView, "dashboard_tax_info_banner_red") != null }
        assertEquals("0 days left", node(main.window.decorView, "dashboard_tax_info_banner_days_label")!!.text())
        scrollToAndTap("dashboard_tax_info_banner_button")
        val verification = started(main)
        assertEquals(SumsubActivity::class.java.name, verification.component?.className)
        assertTrue(verification.getStringExtra("tax_remediation_token").orEmpty().isNotEmpty())
    }

    /**
     * The language chooser at the main screen's start (after the agreements' check): a profile whose
     * language is not the app's (the stand-in's Spanish, the app's English) is offered both; the app's
     * English picked is stored in the profile (the stand-in's language section).
     */
    @Test
    fun theLanguageChooserAtTheStartStoresThePickedLanguage() {
        val account = backend.signIn("language@example.com").apply { language = "es" }
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        afterSessionStart { }
        Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }
        runUntil { textNode("Spanish") != null && textNode("English") != null }
        click(textNode("English")!!)
        runUntil { account.language == "en" }
        assertEquals("en", account.language)
    }

    /**
     * The tax remediation modal at the main screen's start: a user whose tax number is missing (the
     * stand-in's remediation, started now; its toggle on) is shown the modal with its deadline; Update now
     * opens the verification with the stand-in's tax remediation token. It is stored as shown: the next
     * start shows the tabs.
     */
    @Test
    fun theTaxModalAtTheStartOpensTheTaxRemediation() {
        val account = backend.signIn("tax-modal@example.com").apply { tinMissing = true; remediationStartedAt = java.time.Instant.now() }
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        backend.server.state.featureToggles["TAX_INFO_REMEDIATION"] = 1
        // The KYC onboarding, which the start offers first, is off (as the class's other tests left it, again at the end).
        val kycFlow = backend.server.state.featureToggles.put("KYC_FLOW_V2", 0)
        afterSessionStart { ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false) }
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }
        runUntil { textNode("Update now") != null }
        assertTrue(windowTexts().toString(), windowTexts().any { "please update your tax information by " in it })
        click(textNode("Update now")!!)
        val verification = started(first.get())
        assertEquals(SumsubActivity::class.java.name, verification.component?.className)
        assertTrue(verification.getStringExtra("tax_remediation_token").orEmpty().isNotEmpty())
        first.pause().stop().destroy()
        screens -= first

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        runUntil { main.binding.root.isShown }
        assertEquals(null, textNode("Update now"))
        kycFlow?.let { backend.server.state.featureToggles["KYC_FLOW_V2"] = it }
    }

    /**
     * The new verification's greeting: a user not yet verified when the dashboard showed, whose
     * verification then passed (the stand-in has the name and country), is greeted by first name on
     * the dashboard's next start (the verified sheet); its close ends it.
     */
    @Test
    fun theVerifiedSheetGreetsANewlyVerifiedUser() {
        val account = backend.signIn("verified@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        backend.server.state.featureToggles["KYC_FLOW_V2"] = 1
        afterSessionStart { ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false) }
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }
        runUntil { textNode("Later") != null }
        click(textNode("Later")!!)
        runUntil { node(first.get().window.decorView, "dashboard_balance_card") != null }
        // Not yet verified: no greeting.
        assertEquals(null, tagged("verified_bottom_sheet_congrats"))
        first.pause().stop().destroy()
        screens -= first

        account.apply { firstName = "ann"; lastName = "Lee"; countryAlpha3 = "DEU" }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        runUntil { tagged("verified_bottom_sheet_congrats") != null }
        assertEquals(main.getString(R.string.verified_sheet_congrats, "Ann"), tagged("verified_bottom_sheet_congrats")!!.text())
        click(tagged("verified_bottom_sheet_close_button")!!)
        runUntil { tagged("verified_bottom_sheet_congrats") == null }
        assertEquals(null, tagged("verified_bottom_sheet_congrats"))
        // The start's onboarding and the greeting are kept as shown for this profile (its uuid read from the session's preferences).
        val kept = (AppComponentHolder.instance.context as AppComponent).settingsStoreProvider.get() as app.storage.PreferenceStorage
        assertEquals(true to true, kept.getBoolean("kyc_onboarding_shown" + account.profileUuid) to kept.getBoolean("verified_bottom_sheet_shown" + account.profileUuid))
    }

    /**
     * The menu's Sell, for a verified user with bitcoin (the sell flow on): the sell access check
     * passes and the coin picker (the ZaldaVex sheet) offers the coin; its pick opens the exchange's
     * sell screen from it to euros. Without a balance it offers a deposit instead. The mistake: Sell
     * before the user is verified opens the verification's start (for a sell) instead.
     */
    @Test
    fun theMenusSellOpensTheSellScreenForThePickedCoin() {
        val account = backend.signIn("sell@example.com")
        ((AppComponentHolder.instance.context as AppComponent).jwtTokenProvider.get() as TokenProviderImpl).run { tokenStore.setToken(accessToken) }
        ReferenceRoutes.ACCEPT_FIELDS.values.forEach { account.agreements[it] = 1 }
        backend.server.state.featureToggles["SELL_FLOW"] = 1
        afterSessionStart { ((AppComponentHolder.instance.context as AppComponent).featureToggles.get() as FeatureToggleRepository).syncToggles(false) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { screens += it }.get()
        runUntil { main.supportFragmentManager.fragments.any { it is DashboardFragment } && node(main.window.decorView, "dashboard_balance_card") != null }
        val dashboard = main.supportFragmentManager.fragments.filterIsInstance<DashboardFragment>().single()

        // The mistake: not yet verified, and the verification's start opens for the sell.
        scrollToAndTap("dashboard_menu_sell")
        val verify = started(main)
        assertEquals(GetVerifiedActivity::class.java.name, verify.component?.className)
        assertEquals(CryptoScenario.SELL_CRYPTO, verify.getSerializableExtra("scenario"))

        // Verified, with nothing to sell yet: the no-balance sheet, whose deposit opens the deposit screen.
        account.apply { firstName = "Ann"; lastName = "Lee"; countryAlpha3 = "DEU" }
        scrollToAndTap("dashboard_menu_sell")
        idleUntil { tagged("no_balance_available_deposit") != null }
        click(tagged("no_balance_available_deposit")!!)
        assertEquals(DepositActivity::class.java.name, started(main).component?.className)

        // The bitcoin arrives (a session's start syncs the wallets).
        backend.server.state.walletFor(account, "BTC").balance = java.math.BigDecimal("0.5")
        afterSessionStart { }
        scrollToAndTap("dashboard_menu_sell")
        idleUntil { dashboard.childFragmentManager.fragments.any { it is ZaldaVexBottomSheet } && textNode("Bitcoin") != null }
        click(textNode("Bitcoin")!!)
        val sell = started(main)
        assertEquals(ExchangeActivity::class.java.name, sell.component?.className)
        assertEquals(ExchangeType.SELL_CRYPTO, sell.getSerializableExtra("mode"))
        assertEquals("BTC" to "EUR", (sell.getSerializableExtra("currency_from") as Currency).systemCode to (sell.getSerializableExtra("currency_to") as Currency).systemCode)
    }

    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun endTheScreens() {
        screens.reversed().forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
        releaseSocket()
    }

    /** Runs the main looper a frame's time at a time (the clock moves on) until [condition] holds, 10 s at most. */
    private fun advanceUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The next screen [main] starts (within the main looper's 10 s). */
    private fun started(main: MainActivity): Intent {
        var intent: Intent? = null
        idleUntil { intent = shadowOf(main).nextStartedActivity; intent != null }
        return intent!!
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
