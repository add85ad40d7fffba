package com.jalronex.application

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import app.staking.confirm.StakingConfirmFragment
import app.kyc.ChallengeMessage
import app.staking.modify.StakeModifyFragment
import backend.StakingPosition
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.staking.StakingActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import java.math.BigDecimal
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
 * The staking job from the start: a signed-in, verified user's earn tab lists the stand-in's
 * offers; an offer opens the staking screen, which refuses an amount above the wallet's balance
 * and takes one within it; Continue checks the region and opens the confirmation, whose terms
 * checkbox turns its button on; Confirm accepts the staking terms and stakes on the stand-in, the
 * result screen opens and the earn tab switches to the stakings, which list the new one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StakingJobTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @Test
    fun anOfferOfTheEarnTabIsStaked() {
        val account = backend.signIn("staker@example.com")
        // A verified profile (an unverified one is sent to identity verification first).
        account.firstName = "Ada"
        account.lastName = "Lovelace"
        account.countryAlpha3 = "DEU"
        val (main, forResult, staking) = openTheOffer(account)
        val state = backend.server.state
        val offer = state.market.stakingOffers.first { it.currencyCode == "ETH" && it.type == "FLEXIBLE" }
        val wallet = state.walletsOf(account).single { it.currencyCode == "ETH" }
        val root = staking.window.decorView
        // The mistake: more than the wallet holds.
        type(root, "stake_amount_field", "5")
        runUntil { texts(root).contains(staking.getString(R.string.error_insufficient_balance)) }
        assertTrue(node(root, "continue_")?.config?.getOrNull(SemanticsProperties.Disabled) != null)
        type(root, "stake_amount_field", "1")
        runUntil { node(root, "continue_")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        // Nothing to stake (the field cleared): Continue is off again, until the 1 is back.
        type(root, "stake_amount_field", "")
        runUntil { node(root, "continue_")?.config?.getOrNull(SemanticsProperties.Disabled) != null }
        assertTrue(node(root, "continue_")?.config?.getOrNull(SemanticsProperties.Disabled) != null)
        type(root, "stake_amount_field", "1")
        runUntil { node(root, "continue_")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        // The earnings row's title holds the period's text (a string resource as its argument).
        val earnings = staking.getString(R.string.title_earning_amount, staking.getString(R.string.staking_days_plus_many, "${offer.periodDays ?: 30}"))
        runUntil { drawn(); texts(root).contains(earnings) }
        assertTrue("shown: ${texts(root)}", texts(root).contains(earnings))
        node(root, "continue_")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { staking.supportFragmentManager.fragments.any { it is StakingConfirmFragment } }

        // The confirmation's rows, the terms' checkbox, then Confirm.
        runUntil { drawn(); texts(root).contains("1.00 ETH") }
        assertTrue("shown: ${texts(root)}", texts(root).containsAll(listOf("1.00 ETH", "2.5 %")))
        val terms = staking.getString(R.string.settings_terms_of_use)
        runUntil { drawn(); scrollDown(root); texts(root).contains(terms) }
        val checkbox = semanticsNodes(root).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        checkbox.config[SemanticsActions.OnClick].action!!.invoke()
        val confirm = staking.getString(2131886797)
        runUntil { clickable(root, confirm)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        clickable(root, confirm)!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { staking.isFinishing }

        assertTrue(started(staking).contains(ResultActivity::class.java.name))
        assertEquals(Activity.RESULT_OK, shadowOf(staking).resultCode)
        val position = state.market.stakingsOf(account).single()
        assertEquals(offer.uuid, position.offer.uuid)
        assertEquals(0, BigDecimal.ONE.compareTo(position.amount))
        assertEquals(0, BigDecimal.ONE.compareTo(state.walletsOf(account).first { it.uuid == wallet.uuid }.balance))
        assertTrue(account.agreements["TERMS_OF_USE_STAKING"] != null)

        // Back on the earn tab: the stakings, with the new one.
        shadowOf(main).receiveResult(forResult, Activity.RESULT_OK, null)
        runUntil { texts(main.window.decorView).any { it.startsWith("1") && it.contains("ETH") } }
        assertTrue(texts(main.window.decorView).any { it.startsWith("1") && it.contains("ETH") })
    }

    @Test
    fun anUnverifiedProfileIsSentToIdentityVerification() {
        val (_, _, staking) = openTheOffer(backend.signIn("unverified@example.com"))
        val root = staking.window.decorView
        type(root, "stake_amount_field", "1")
        runUntil { node(root, "continue_")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        node(root, "continue_")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Continue checks the region, then sends the profile to its verification for staking instead of the confirmation.
        val opened = mutableListOf<Intent>()
        val isSumsub = { intent: Intent -> intent.component?.className == SumsubActivity::class.java.name }
        runUntil { opened += generateSequence { shadowOf(staking).nextStartedActivity }; opened.any(isSumsub) }
        assertEquals(ChallengeMessage.STAKING, opened.single(isSumsub).getSerializableExtra("scenario"))
        assertTrue(staking.supportFragmentManager.fragments.none { it is StakingConfirmFragment })
    }

    @Test
    fun aFixedOffersRenewalSwitchIsTitled() {
        // The fixed 90-day XRP offer (its least is about 10): its renewal switch shows its title and what renewing does.
        val (_, _, staking) = openTheOffer(backend.signIn("fixed@example.com"), "XRP", "REGULAR", 20)
        val root = staking.window.decorView
        val shown = listOf(staking.getString(R.string.staking_renewal_on_title), staking.getString(R.string.message_renew_offer))
        runUntil { drawn(); node(root, "app_switch") != null && texts(root).containsAll(shown) }
        assertTrue("shown: ${texts(root)}", node(root, "app_switch") != null && texts(root).containsAll(shown))
    }

    @Test
    fun aStakeOfTheEarnTabIsPartlyUnstaked() {
        val account = backend.signIn("unstaker@example.com")
        account.firstName = "Grace"
        account.lastName = "Hopper"
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val state = backend.server.state
        val offer = state.market.stakingOffers.first { it.currencyCode == "ETH" && it.type == "FLEXIBLE" }
        val wallet = state.openCryptoWallet(account, "ETH", offer.network)
        // A flexible ether stake of 1 made a day ago.
        val position = StakingPosition(state.uuid(), offer, account.profileUuid, wallet.uuid, BigDecimal.ONE,
            state.now().minus(Duration.ofDays(1)), "AUTO_RENEW")
        state.market.stakings += position
        afterSessionStart { }

        val (_, _, staking) = openTheStake()
        val root = staking.window.decorView
        // The details show the staked amount under their Amount (the presenter's StateUpdater case 2).
        runUntil { drawn(); texts(root).contains("1.00") }
        assertTrue("shown: ${texts(root)}", texts(root).containsAll(listOf("Amount", "1.00")))
        // A flexible stake keeps no renewal mode (the stand-in's AUTO_RENEW is a fixed stake's): no renewal switch.
        assertEquals(null, node(root, "app_switch"))
        runUntil { drawn(); scrollDown(root); node(root, "unstake_button") != null }
        node(root, "unstake_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { staking.supportFragmentManager.fragments.any { it is StakeModifyFragment } }

        // The 25% chip: a quarter of the 1 in the field, as it would be typed, and Continue is on.
        runUntil { drawn(); semanticsNodes(root).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
        val field = { semanticsNodes(root).first { it.config.getOrNull(SemanticsActions.SetText) != null } }
        clickable(root, "25%")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { node(root, "continue_")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        assertEquals("0.25", field().config.getOrNull(SemanticsProperties.EditableText)?.text)
        // The mistake: more than is staked. Then 0.4 of the 1.
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("3"))
        runUntil { node(root, "continue_")?.config?.getOrNull(SemanticsProperties.Disabled) != null }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("0.4"))
        runUntil { node(root, "continue_")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        // The unstaked assets are available after tomorrow's start and the processing time (days), not today.
        val dates = texts(root).filter { it.matches(Regex("\\d\\d\\.\\d\\d\\.\\d{4} .*")) }
            .map { java.time.LocalDate.parse(it.take(10), java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")) }
        assertTrue("shown: ${texts(root)}", dates.isNotEmpty() && dates.all { it > java.time.LocalDate.now(java.time.ZoneOffset.UTC) })
        node(root, "continue_")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { staking.supportFragmentManager.fragments.any { it is StakingConfirmFragment } }
        // Its rows, built once the stake's details have loaded (LoadSuccessEvent).
        runUntil { drawn(); texts(root).contains("0.40 ETH") }
        assertTrue("shown: ${texts(root)}", texts(root).contains("0.40 ETH"))
        val confirm = staking.getString(2131886797)
        runUntil { drawn(); clickable(root, confirm)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        clickable(root, confirm)!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { staking.isFinishing }

        assertTrue(started(staking).contains(ResultActivity::class.java.name))
        assertEquals(Activity.RESULT_OK, shadowOf(staking).resultCode)
        assertEquals(0, BigDecimal("0.6").compareTo(position.amount))
        assertTrue(position.active)
    }

    @Test
    fun aStakeOfTheEarnTabIsWhollyUnstaked() {
        val account = backend.signIn("leaver@example.com")
        account.firstName = "Emmy"
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val state = backend.server.state
        val offer = state.market.stakingOffers.first { it.currencyCode == "ETH" && it.type == "FLEXIBLE" }
        val wallet = state.openCryptoWallet(account, "ETH", offer.network)
        // A flexible ether stake of 1 made ten days ago, with its rewards since.
        val position = StakingPosition(state.uuid(), offer, account.profileUuid, wallet.uuid, BigDecimal.ONE,
            state.now().minus(Duration.ofDays(10)), "AUTO_RENEW")
        state.market.stakings += position
        val rewards = state.market.unclaimedRewards(position)
        afterSessionStart { }

        // The rewards box's Unstake, on once the stake's rewards have loaded (its meta): the confirmation of the
        // whole stake, then Confirm.
        val (main, forResult, staking) = openTheStake()
        val root = staking.window.decorView
        val enabled = { node(root, "claim_rewards_button")?.config?.let { it.getOrNull(SemanticsProperties.Disabled) == null } == true }
        runUntil { drawn(); enabled() }
        assertTrue(enabled())
        node(root, "claim_rewards_button")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { staking.supportFragmentManager.fragments.any { it is StakingConfirmFragment } }
        runUntil { drawn(); texts(root).contains(staking.getString(R.string.staking_unstake_all_title)) }
        // Its amount is the whole stake's.
        runUntil { drawn(); texts(root).contains("1.00 ETH") }
        assertTrue("shown: ${texts(root)}", texts(root).contains("1.00 ETH"))
        val confirm = staking.getString(2131886797)
        runUntil { drawn(); clickable(root, confirm)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        clickable(root, confirm)!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { staking.isFinishing }

        assertTrue(started(staking).contains(ResultActivity::class.java.name))
        assertTrue(!position.active)
        assertTrue(rewards.signum() > 0)
        assertEquals(0, (BigDecimal.ONE + rewards).compareTo(state.walletsOf(account).first { it.uuid == wallet.uuid }.balance))

        // Back on the earn tab: the ended stake has left the stakings.
        shadowOf(main).receiveResult(forResult, Activity.RESULT_OK, null)
        runUntil { drawn(); row(main.window.decorView, "ETH", "1.00 ETH") == null }
        assertEquals(null, row(main.window.decorView, "ETH", "1.00 ETH"))
    }

    @Test
    fun aFixedStakesRenewalIsTurnedOn() {
        val account = backend.signIn("renewer@example.com")
        account.firstName = "Lise"
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val state = backend.server.state
        val offer = state.market.stakingOffers.first { it.currencyCode == "ETH" && it.periodDays == 90 }
        val wallet = state.openCryptoWallet(account, "ETH", offer.network)
        // A 90-day ether stake of 1 that ends without renewing.
        val position = StakingPosition(state.uuid(), offer, account.profileUuid, wallet.uuid, BigDecimal.ONE,
            state.now().minus(Duration.ofDays(1)), "WITHDRAW")
        state.market.stakings += position
        afterSessionStart { }

        // The details' auto-renewal switch, then the confirmation's Confirm: the result says how often it renews.
        val (_, _, staking) = openTheStake()
        val root = staking.window.decorView
        runUntil { drawn(); node(root, "app_switch") != null }
        // The renewal row as the stake holds it (off), and the period row below it.
        val switch = { view: View -> semanticsNodes(node(view, "app_switch")!!).firstNotNullOf { it.config.getOrNull(SemanticsProperties.ToggleableState) } }
        runUntil { drawn(); texts(root).contains("Auto-renewal off") }
        assertTrue("shown: ${texts(root)}", texts(root).containsAll(listOf("Auto-renewal off", "Your stake will not renew when its term ends.",
            "Your staking lasts 90 days; renew it within 90 days to keep earning.")))
        assertEquals(ToggleableState.Off, switch(root))
        assertTrue(semanticsNodes(node(root, "app_switch")!!).none { it.config.getOrNull(SemanticsProperties.Disabled) != null })
        semanticsNodes(node(root, "app_switch")!!).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { staking.supportFragmentManager.fragments.any { it is StakingConfirmFragment } }
        val confirm = staking.getString(2131886797)
        runUntil { drawn(); clickable(root, confirm)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        clickable(root, confirm)!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { staking.isFinishing }
        assertEquals("AUTO_RENEW", position.renewalMode)
        val result = Robolectric.buildActivity(ResultActivity::class.java, started(staking, ResultActivity::class.java.name))
            .setup().also { controllers += it }.get()
        runUntil { drawn(); texts(result.window.decorView).any { it.startsWith("Your stake will renew") } }
        assertTrue("shown: ${texts(result.window.decorView)}", texts(result.window.decorView).contains("Your stake will renew every 90 days."))

        // The details opened again: the row is on.
        val again = openTheStake().third.window.decorView
        runUntil { drawn(); texts(again).contains("Auto-renewal on") }
        assertTrue("shown: ${texts(again)}", texts(again).containsAll(listOf("Auto-renewal on", "Your stake will renew every 90 days.",
            "Your staking renews at the end of each period.")))
        assertEquals(ToggleableState.On, switch(again))
    }

    /**
     * [account] with [deposit] [code] on the stand-in: the main screen on its earn tab, whose offer of that coin and [type]
     * (flexible ether by default) opens the staking screen (its balance shown). Gives the main screen, the staking
     * screen's intent and the staking screen.
     */
    private fun openTheOffer(account: backend.Account, code: String = "ETH", type: String = "FLEXIBLE", deposit: Int = 2): Triple<MainActivity, Intent, StakingActivity> {
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val state = backend.server.state
        val offer = state.market.stakingOffers.first { it.currencyCode == code && it.type == type }
        val wallet = state.openCryptoWallet(account, code, offer.network)
        state.deposit(wallet.uuid, BigDecimal(deposit))
        afterSessionStart { }

        // The main screen on its earn tab; the offer opens the staking screen.
        val mainIntent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("navigation", "navigation_earn")
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().also { controllers += it }.get()
        val term = main.getString(if (type == "FLEXIBLE") 2131887984 else R.string.staking_fixed_term)
        // The main screen's start (consents, the tab, the offers) may take a while on a busy machine.
        repeat(3) { runUntil { drawn(); row(main.window.decorView, code, term) != null } }
        row(main.window.decorView, code, term)!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { true }
        val forResult = shadowOf(main).nextStartedActivityForResult
        assertEquals(StakingActivity::class.java.name, forResult.intent.component!!.className)

        val staking = Robolectric.buildActivity(StakingActivity::class.java, forResult.intent).setup().also { controllers += it }.get()
        val root = staking.window.decorView
        runUntil { text(node(root, "stake_balance_value")) == "$deposit.00 $code" }
        return Triple(main, forResult.intent, staking)
    }

    /**
     * The main screen on its earn tab's stakings; the one stake of 1 ETH opens its details on the staking screen.
     * Gives the main screen, the staking screen's intent and the staking screen.
     */
    private fun openTheStake(): Triple<MainActivity, Intent, StakingActivity> {
        val mainIntent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("navigation", "navigation_earn")
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().also { controllers += it }.get()
        val stakings = main.getString(R.string.earn_tab_stakings)
        repeat(3) { runUntil { drawn(); row(main.window.decorView, stakings) != null } }
        row(main.window.decorView, stakings)!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { drawn(); row(main.window.decorView, "ETH", "1.00 ETH") != null }
        row(main.window.decorView, "ETH", "1.00 ETH")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { true }
        val forResult = shadowOf(main).nextStartedActivityForResult
        return Triple(main, forResult.intent, Robolectric.buildActivity(StakingActivity::class.java, forResult.intent).setup().also { controllers += it }.get())
    }

    @Test
    fun aFinishedStakeOpensFromTheEarnHistory() {
        val account = backend.signIn("historian@example.com")
        account.firstName = "Ada"
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val state = backend.server.state
        val offer = state.market.stakingOffers.first { it.currencyCode == "ETH" && it.type == "FLEXIBLE" }
        val wallet = state.openCryptoWallet(account, "ETH", offer.network)
        // A current stake of 1 and one of 3 that ended yesterday.
        state.market.stakings += StakingPosition(state.uuid(), offer, account.profileUuid, wallet.uuid, BigDecimal.ONE,
            state.now().minus(Duration.ofDays(1)), "AUTO_RENEW")
        val finished = StakingPosition(state.uuid(), offer, account.profileUuid, wallet.uuid, BigDecimal("3"),
            state.now().minus(Duration.ofDays(40)), "AUTO_RENEW").also { it.terminatedAt = state.now().minus(Duration.ofDays(1)) }
        state.market.stakings += finished
        afterSessionStart { }

        // The earn tab's stakings link their history, which the staking screen shows.
        val mainIntent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("navigation", "navigation_earn")
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().also { controllers += it }.get()
        val stakings = main.getString(R.string.earn_tab_stakings)
        repeat(3) { runUntil { drawn(); row(main.window.decorView, stakings) != null } }
        row(main.window.decorView, stakings)!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { drawn(); node(main.window.decorView, "earn_history") != null }
        node(main.window.decorView, "earn_history")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { true }
        val forResult = shadowOf(main).nextStartedActivityForResult
        val staking = Robolectric.buildActivity(StakingActivity::class.java, forResult.intent).setup().also { controllers += it }.get()
        val root = staking.window.decorView
        val completed = "Completed"
        runUntil { drawn(); texts(root).contains(completed) }
        assertTrue("shown: ${texts(root)}", texts(root).containsAll(listOf("Current", completed)))
        // The finished stake (the list's last) opens its details.
        semanticsNodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticsNodes(it).flatMap { n -> texts(n) }.contains("ETH") }
            .last().config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { drawn(); staking.supportFragmentManager.fragments.any { it is app.staking.details.StakedDetailsFragment } && texts(root).contains("3") }
        assertTrue("shown: ${texts(root)}", texts(root).containsAll(listOf("3", "Flexible term")))
    }

    /** The activities started since the last look. */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

    /** Scrolls [view]'s lists to their ends (the rows a small screen leaves below). */
    private fun scrollDown(view: View) = semanticsNodes(view).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }
        .forEach { it.action!!.invoke(0f, 10_000f) }

    /** The clickable node whose rows show all of [shown]. */
    private fun row(view: View, vararg shown: String): SemanticsNode? = semanticsNodes(view)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .firstOrNull { n -> semanticsNodes(n).flatMap { texts(it) }.containsAll(shown.toList()) }

    private fun clickable(view: View, label: String) = row(view, label)

    private fun text(node: SemanticsNode?) = node?.let { texts(it) }?.singleOrNull()

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(view: View) = semanticsNodes(view).flatMap { texts(it) }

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
