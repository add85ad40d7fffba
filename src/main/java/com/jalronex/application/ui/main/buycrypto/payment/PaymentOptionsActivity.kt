/*
 * Hosts a Compose payment options screen for a crypto purchase on top of a stack navigation held
 * in resultLauncher. onCreate sets the Compose content first. It then seeds the stack with one
 * PaymentOptionsDestination built from the buy_intent and optional frequency extras. createChild
 * turns each stack entry into composable content. Once an option is chosen, openExchange starts
 * ExchangeActivity with every choice packed by PaymentReviewIntentSetter.
 */
package com.jalronex.application.ui.main.buycrypto.payment

import app.ui.fragments.ComposeInflater
import actions.ActionDispatcher
import android.os.Bundle
import app.ui.fragments.BaseBindingActivity
import app.buy.ui.BuyIntent
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.ZenriRex
import app.databinding.ComposeScreenBinding
import app.ui.dialog.ResultLauncher
import app.payment2.ArrayToListFunction
import paymentoptions.Destination
import app.payment2.IgnoreListsFunction
import app.payment2.PaymentInput
import app.payment2.PaymentOptionItem
import app.payment2.PaymentOptionsDestination
import app.payment2.PaymentReviewIntentSetter
import app.zenrirex.Frequency
import removecards.RemoveCardsHost
import app.support.startActivity
import androidx.compose.runtime.Composable
import app.payment2.PaymentOptionsComponent
import app.ui.theme.ComposableContent
import com.arkivanov.decompose.ComponentContext

/**
 * Payment options selection screen for a crypto purchase.
 *
 * Input: buy_intent, optional RECURRING_BUY_FREQUENCY
 */
class PaymentOptionsActivity : BaseBindingActivity<ComposeScreenBinding>(ComposeInflater.INSTANCE), PaymentInput,
    RemoveCardsHost {

    /**
     * Each activity instance owns one launcher; onCreate seeds it and dispatcher exposes it.
     */
    private val resultLauncher = ResultLauncher(1)

    override fun openExchange(
        estimateCrypto: Double,
        buyIntent: BuyIntent,
        paymentOption: PaymentOptionItem,
        payMetadata: PaySessionData?,
        zenriRexSetup: ZenriRex.Setup?,
        walletUuid: String
    ) {
        // The exchange screen receives every choice made here; payMetadata and zenriRexSetup
        // may be null.
        startActivity(
            ExchangeActivity::class,
            PaymentReviewIntentSetter(
                buyIntent,
                this,
                paymentOption,
                payMetadata,
                zenriRexSetup,
                walletUuid,
                estimateCrypto
            )
        )
    }

    /**
     * Built once, on first read, from this activity. The same instance is handed to
     * PaymentOptionsScreen.
     */
    private val actionState: ActionDispatcher by lazy { ActionDispatcher(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Creates the dispatcher before the content is set
        actionState

        with(binding as ComposeScreenBinding) {

            composeView.setContent {
                PaymentOptionsScreen(actionState)
            }
        }

        val buyIntent = intent.getSerializableExtra("buy_intent") as BuyIntent

        // A missing extra, or one that is not a Frequency, gives null, so the destination then
        // carries no recurring frequency.
        val currentDestination = (intent
            .getSerializableExtra("RECURRING_BUY_FREQUENCY") as? Frequency)

        // The stack starts with exactly this one entry.
        val destinations = arrayOf<Destination>(
            PaymentOptionsDestination(buyIntent, currentDestination)
        )
        val initialConfig = ArrayToListFunction(0, destinations)

        // The initial configuration reaches the launcher only after the Compose content has been
        // set.
        resultLauncher.accept(IgnoreListsFunction(), initialConfig)
    }

    /** The stack navigation the screen's stack (ActionDispatcher) follows. */
    val dispatcher: ResultLauncher get() = resultLauncher

    /** The screen of a stack entry: the payment options of its buy intent; the placeholder entry shows nothing. */
    fun createChild(config: Any, componentContext: ComponentContext): ComposableContent = when (config) {
        is PaymentOptionsDestination -> PaymentOptionsComponent(componentContext, this, config.buyIntent, config.zenriRexFrequency, this)
        else -> EmptyContent
    }

    /**
     * A single stateless object serves every unmatched entry; its render draws nothing.
     */
    private object EmptyContent : ComposableContent {
        @Composable
        override fun render() = Unit
    }
}
