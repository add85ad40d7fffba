package com.jalronex.application

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.component.AppComponentHolder
import app.di.AppComponent
import app.di.MediatorComponent
import app.staking.confirm.StakingConfirmFragment
import app.util.callback.Stake
import com.jalronex.application.ui.main.staking.StakingActivity
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingConfirmData
import com.jalronex.domain.mediators.StakingMediator
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The staking job from the start: a signed-in, verified user's staking screen, opened as the earn
 * tab opens it (the offer as its root screen), takes an amount within the wallet's balance;
 * Continue checks the region and leads to the confirmation with the offer and the amount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StakingJobTest {

    private lateinit var controller: ActivityController<StakingActivity>

    @Test
    fun anAmountOnAnOfferLeadsToItsConfirmation() {
        val account = backend.signIn("staker@example.com")
        // A verified profile (an unverified one is sent to identity verification first).
        account.firstName = "Ada"
        account.lastName = "Lovelace"
        account.countryAlpha3 = "DEU"
        val state = backend.server.state
        val offer = state.market.stakingOffers.first { it.currencyCode == "ETH" && it.type == "FLEXIBLE" }
        val wallet = state.openCryptoWallet(account, "ETH", offer.network)
        state.deposit(wallet.uuid, BigDecimal("2"))
        // The earn tab, which opens the staking screen, has the offers loaded (EarnLoading).
        val stakingMediator = ((AppComponentHolder.instance.context as AppComponent).featureComponents().create() as MediatorComponent)
            .stakingMediator.get() as StakingMediator
        afterSessionStart { stakingMediator.requestStakingOffers() }

        val intent = Intent(RuntimeEnvironment.getApplication(), StakingActivity::class.java)
            .putExtra("root_screen", Stake(offer.uuid))
        controller = Robolectric.buildActivity(StakingActivity::class.java, intent).setup()
        val root = controller.get().window.decorView
        // The amount is checked against the wallet's balance, which the screen shows once loaded.
        runUntil { node(root, "stake_balance_value")?.config?.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text == "2.00 ETH" }
        type(root, "stake_amount_field", "1")
        runUntil { node(root, "continue_")?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        node(root, "continue_")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { controller.get().supportFragmentManager.fragments.any { it is StakingConfirmFragment } }

        val confirm = controller.get().supportFragmentManager.fragments.single() as StakingConfirmFragment
        val draft = confirm.requireArguments().getSerializable("data") as StakingConfirmData.StakeDraftData
        assertEquals(offer.uuid, draft.offerUuid)
        assertEquals(1.0, draft.amount, 0.0)
        assertEquals(Staking.RenewalMode.AUTO_RENEW, draft.renewalMode)
    }

    /** The screen goes, and the main looper runs what it left (see CardPaymentJobTest). */
    @After
    fun endTheScreen() {
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).runToEndOfTasks()
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendStandIn()
    }
}
