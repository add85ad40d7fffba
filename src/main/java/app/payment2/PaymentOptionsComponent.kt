/*
 * Hosts the payment options screen as a Decompose component. render collects the view model's
 * state and draws the options list for a ready state, plus a limit dialog or limit error sheet
 * while the state holds one. User choices leave as events through onEvent, and start sends the buy
 * intent and frequency as a DataEvent. Effects reaching handleAction2 open the remove-cards sheet
 * or the exchange screen on the hosting activity, or navigate back. Several paths cast listener to
 * PaymentOptionsActivity, so it must be that activity.
 */
package app.payment2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.actions.LambdaDispatcher
import app.buy.ui.BuyIntent
import app.support2.AmountDialog
import app.support2.ErrorScreen
import app.support2.LoadingOverlay
import app.support.WithdrawScreens.PaymentOptionsScreen
import app.support.showFragment
import effects.UiEvent
import app.graph.BuyGraph
import com.arkivanov.decompose.ComponentContext
import app.zenrirex.Frequency
import app.component.AppComponentHolder
import app.removecards.RemoveCardsBottomSheet
import app.ui.fragments.BaseBindingActivity
import app.ui.navigation2.BaseComponent2
import app.viewmodel5.BaseDecomposeViewModel
import com.jalronex.application.R
import com.jalronex.application.ui.main.buycrypto.payment.PaymentOptionsActivity

class PaymentOptionsComponent(
    componentContext: ComponentContext,
    activity: BaseBindingActivity<*>,
    val buyIntent: BuyIntent,
    val frequency: Frequency?,
    val listener: PaymentInput
) : BaseComponent2(componentContext, activity, "payment_options") {

    @Composable
    override fun render() {
        val state by viewModel.stateHolder.collectAsState()
        // The overlay's flag is true whenever any sheet is open. Remembering the kind-0 action per
        // component keeps the same callback instance across recompositions.
        LoadingOverlay((state as PaymentFlow).bottomSheet != null, remember(this) { PaymentOptionsAction(this, 0) })

        Box {
            // The options list draws the loaded options; while they load or after loading failed
            // only the sheets below can show.
            @Suppress("UNCHECKED_CAST")
            (state as? ReadyState)?.let { readyState ->
                PaymentOptionsScreen(
                    readyState,
                    remember(this@PaymentOptionsComponent) { LambdaDispatcher(2, this@PaymentOptionsComponent) } as (Any?) -> Unit,
                    Modifier
                )
            }

            // This is a hard cast, so every state emitted here must be a PaymentFlow, and a null
            // sheet draws nothing.
            when (val bottomSheet = (state as PaymentFlow).bottomSheet) {
                is LimitBottomSheet -> LimitSheet(state as PaymentFlow)
                is LimitErrorBottomSheet -> LimitErrorSheet(bottomSheet)
                null -> Unit
            }
        }
    }

    override fun createViewModel(): BaseDecomposeViewModel {
        // The holder's component is cast to BuyGraph, which throws if it is another type; the app
        // graph and main graph reached through it supply the dependencies below.
        val buyGraph = AppComponentHolder.instance.getWalletComponent().buyHolder().getComponent() as BuyGraph
        val appGraph = buyGraph.appGraph
        return PaymentOptionsViewModel(
            appGraph.dispatchersProvider.get(),
            buyGraph.mainGraph.billingEffectProvider.get(),
            appGraph.analyticsBridgeProvider.get()
        ).apply {
            // These two managers are set after construction, so the view model's constructor
            // cannot rely on them.
            this.analyticsManager = appGraph.analyticsManagerProvider.get()
            this.errorManager = appGraph.stateHolderProvider.get()
        }
    }

    override fun handleAction2(effect: UiEvent) {
        // Every effect routed here must be a PaymentScreenState, or the cast throws; unmatched events
        // are ignored.
        when (val action = effect as PaymentScreenState) {
            is ErrorCause -> {
                // Throws ClassCastException unless the listener is a PaymentOptionsActivity.
                val paymentActivity = listener as PaymentOptionsActivity
                RemoveCardsBottomSheet().showFragment(paymentActivity.supportFragmentManager)
            }

            is GoToConfirmation -> {
                (listener as PaymentOptionsActivity)
                    .openExchange(
                        action.fee,
                        action.buyIntent,
                        action.option,
                        action.paymentSessionData,
                        action.zenriRexSetup,
                        action.walletUuid
                    )
            }

            is ConfirmAction -> navigateBack()

            else -> Unit
        }
    }

    fun onEvent(event: PaymentUiEvent) = event.sendEvent()

    override fun start() {
        super.start()
        // Hands the intent and frequency to the view model each time the component is started,
        // after base setup.
        DataEvent(buyIntent, frequency).sendEvent()
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    fun LimitSheet(state: PaymentFlow) {
        val bottomSheet = state.bottomSheet as LimitBottomSheet
        val titleRes: Int
        val testTag: String

        // Both vals must be assigned in every branch, so a new PaymentRequest value needs its own
        // title and test tag here before this compiles.
        when(bottomSheet.type) {
            PaymentRequest.DAILY -> {
                titleRes = R.string.card_payment_limit_daily
                testTag = "card_payment_limit_daily"
            }
            PaymentRequest.WEEKLY -> {
                titleRes = R.string.card_payment_limit_weekly
                testTag = "card_payment_limit_weekly"
            }
        }

        // The first callback is keyed on the state as well as the component, so each new state
        // yields a lambda that reads that state rather than an older one.
        AmountDialog(
            Modifier.testTag(testTag),
            titleRes,
            bottomSheet.amount,
            remember(this, state) { { openBankTransfer(state) } },
            remember(this) { PaymentOptionsAction(this, 2) },
            currentComposer,
            0
        )
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    fun LimitErrorSheet(bottomSheet: LimitErrorBottomSheet) {
        // The retry callback is keyed on the sheet, so a new sheet with a different tryAgain event
        // gets a fresh lambda.
        ErrorScreen(
            null,
            remember(this, bottomSheet) { { retryAfterLimitError(bottomSheet) } },
            remember(this) { PaymentOptionsAction(this, 1) },
            currentComposer,
            0
        )
    }

    /**
     * The limit dialog's bank-transfer choice: opens the exchange with the bank-transfer option of
     * the ready state. Both requireNotNull calls throw IllegalArgumentException on null, and first
     * throws NoSuchElementException if no option has the bank transfer id.
     */
    private fun openBankTransfer(state: PaymentFlow) {
        val readyState = state as ReadyState
        val buyIntent = requireNotNull(readyState.buyIntent)
        // Only othersTop is searched, so a bank transfer option that appears only in cards or
        // othersBottom is not found.
        val option = readyState.othersTop.first { (it as PaymentOptionItem).id == BankTransferMethod.INSTANCE } as PaymentOptionItem
        (listener as PaymentOptionsActivity).openExchange(0.0, buyIntent, option, null, null, requireNotNull(readyState.walletUuid))
    }

    /**
     * The limit error sheet's retry: the sheet-closed event is sent before the retry event, so they
     * are handled in that order.
     */
    private fun retryAfterLimitError(bottomSheet: LimitErrorBottomSheet) {
        onEvent(LimitSheetClosed)
        onEvent(bottomSheet.tryAgain)
    }
}
