package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.ChallengeProgress
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The challenges from the start: a signed-in user's toolbar avatar opens the profile, which lists
 * the stand-in's challenges; a challenge opens its activation, whose Activate takes part in it. The
 * profile shows the user's names, and the nickname made from them, with capitals.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChallengesJobTest {

    private val controllers = mutableListOf<ActivityController<*>>()

    @Test
    fun theAvatarOpensTheProfilesChallenges() {
        val account = backend.signIn("challenger@example.com")
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val settings = openProfile(controllers)
        val root = settings.window.decorView
        val first = backend.server.state.challenges.minBy { it.order }
        runUntil { drawn(); texts(root).contains(first.title) }
        val shown = texts(root)
        assertTrue("shown: $shown", backend.server.state.challenges.filter { it.order <= 2 }.all { it.title in shown })

        // The first challenge opens its activation; Activate takes part in it on the stand-in.
        row(root, first.title)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val activate = settings.getString(R.string.ui_challenge_activate)
        // The activation shows the challenge's reward once it has loaded.
        runUntil { drawn(); row(root, activate) != null && texts(root).contains("+5.00 ${first.currency}") }
        row(root, activate)!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { drawn(); (account.profileUuid to first.uuid) in backend.server.state.challengeProgress }
        assertTrue((account.profileUuid to first.uuid) in backend.server.state.challengeProgress)
        // Back on the profile, the activated challenge is the highlighted one.
        val profile = { settings.supportFragmentManager.fragments.filterIsInstance<app.challenges.ChallengesFragment>().firstOrNull()?.takeIf { it.isResumed } }
        val highlighted = { ((profile()?.eventViewModel?.stateFlow?.value as? app.challenges.ProfileState)?.challengesState?.availableChallenges.orEmpty()).filter { it.animated }.map { it.uuid } }
        runUntil { drawn(); highlighted() == listOf(first.uuid) }
        assertEquals(listOf(first.uuid), highlighted())
    }

    @Test
    fun theProfileShowsTheNamesWithCapitals() {
        val account = backend.signIn("lowercase@example.com")
        account.firstName = "ada"
        account.lastName = "lovelace"
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val root = openProfile(controllers).window.decorView
        runUntil { drawn(); texts(root).contains("Ada Lovelace") }
        // The nickname made from the first name, too.
        assertTrue("shown: ${texts(root)}", texts(root).containsAll(listOf("Ada", "Ada Lovelace")))
    }

    @Test
    fun aMetChallengesRewardIsClaimed() {
        val account = backend.signIn("claimer@example.com")
        // A verified profile, which meets the identity challenge it took part in.
        account.firstName = "Ada"
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        val state = backend.server.state
        val kyc = state.challenges.first { it.type == "KYC" }
        state.challengeProgress[account.profileUuid to kyc.uuid] = ChallengeProgress(state.now())
        val settings = openProfile(controllers)
        val root = settings.window.decorView

        // The met challenge claims its reward (claim-reward) and the reward screen shows it.
        runUntil { drawn(); semanticsNodes(root).mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action!!.invoke(0f, 10_000f) }; row(root, kyc.title) != null }
        checkNotNull(row(root, kyc.title)) { "shown: ${texts(root)}" }.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { drawn(); texts(root).contains("REWARD CLAIMED") }
        assertTrue("shown: ${texts(root)}", texts(root).containsAll(listOf("REWARD CLAIMED", "5 XRP is in your wallet")))
        assertTrue(state.challengeProgress.getValue(account.profileUuid to kyc.uuid).claimedAt != null)
        assertEquals(0, BigDecimal("5").compareTo(state.walletsOf(account).first { it.currencyCode == "XRP" }.balance))
    }

    @Test
    fun theReferralBannerOpensTheInvitationWithTheCode() {
        val account = backend.signIn("referrer@example.com")
        account.firstName = "Ada"
        account.countryAlpha3 = "DEU"
        listOf("TERMS_OF_USE_GENERAL", "PRIVACY_POLICY_GENERAL").forEach { account.agreements[it] = 1 }
        backend.server.state.featureToggles["REFERRAL_PROGRAM_V1"] = 1
        val settings = openProfile(controllers)
        val root = settings.window.decorView

        // The banner opens the invitation: the account's code and the reward; Share offers a text with the code.
        runUntil { drawn(); node(root, "referral_banner") != null }
        click(node(root, "referral_banner")!!)
        runUntil { drawn(); texts(root).contains(account.referralCode) }
        assertTrue("shown: ${texts(root)}", texts(root).any { it.contains("10 €") })
        click(node(root, "invite_friends_invite_button")!!)
        runUntil { drawn(); shadowOf(settings).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val chooser = shadowOf(settings).nextStartedActivity
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(account.referralCode))
    }

    /** The innermost clickable node whose rows show all of [shown]. */
    private fun row(view: View, vararg shown: String): SemanticsNode? = semanticsNodes(view)
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .lastOrNull { n -> semanticsNodes(n).flatMap { texts(it) }.containsAll(shown.toList()) }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(view: View) = semanticsNodes(view).flatMap { texts(it) }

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
