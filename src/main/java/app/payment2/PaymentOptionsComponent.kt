package app.payment2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.actions.CapturedAction
import app.bindings.BoundAction
import app.buy.ui.BuyIntent
import app.common.AmountDialog
import app.common.ErrorScreen
import app.support2.LoadingOverlay
import app.common.PaymentOptionsScreen
import app.dialogs.DialogHelper
import app.effects.Action
import app.graph.BuyGraph
import app.navigation.NavigationContext
import app.zenrirex.Frequency
import app.registry.ComponentRegistry
import app.removecards.RemoveCardsBottomSheet
import app.ui.fragments.BaseBindingActivity
import app.ui.navigation2.BaseComponent2
import app.viewmodel.BaseViewModel
import com.jalronex.application.R
import com.jalronex.application.ui.main.buycrypto.payment.PaymentOptionsActivity

class PaymentOptionsComponent(
    componentContext: NavigationContext,
    activity: BaseBindingActivity,
    val buyIntent: BuyIntent,
    val frequency: Frequency?,
    val listener: PaymentCallback
) : BaseComponent2(componentContext, activity, "payment_options") {

    @Composable
    override fun renderContent() {
        val state by getViewModel().state.collectAsState()
        // The overlay shows whenever any bottom sheet is set. remember keeps one action instance
        // per component across recompositions.
        LoadingOverlay((state as PaymentFlow).bottomSheet != null, remember(this) { PaymentOptionsAction(this, 0) })

        Box {
            PaymentOptionsScreen(
                state as PaymentFlow,
                remember(this@PaymentOptionsComponent) { CapturedAction(2, this@PaymentOptionsComponent) }
            )

            // A null sheet draws nothing; each PaymentResult subtype needs its own branch here.
            when (val bottomSheet = (state as PaymentFlow).bottomSheet) {
                is LimitBottomSheet -> LimitSheet(state as PaymentFlow)
                is LimitErrorBottomSheet -> LimitErrorSheet(bottomSheet)
                null -> Unit
            }
        }
    }

    override fun createViewModel(): BaseViewModel {
        // getWalletComponent creates the wallet holder lazily if needed; the buy holder's
        // component must be a BuyGraph.
        val buyGraph = ComponentRegistry.instance.root().getWalletComponent().buyHolder().getComponent() as BuyGraph
        val appGraph = buyGraph.appGraph
        return PaymentOptionsViewModel(
            appGraph.dispatchersProvider.get(),
            buyGraph.mainGraph.billingEffectProvider.get(),
            appGraph.analyticsBridgeProvider.get()
        ).apply {
            this.analyticsManager = appGraph.analyticsManagerProvider.get()
            this.stateHolder = appGraph.stateHolderProvider.get()
        }
    }

    override fun handleAction2(effect: Action) {
        // Every effect routed here must be a PaymentUiEvent, or the cast throws; unmatched events
        // are ignored.
        when (val action = effect as PaymentUiEvent) {
            is ErrorCause -> {
                // The listener must be a PaymentOptionsActivity, or this cast throws.
                val paymentActivity = listener as PaymentOptionsActivity
                DialogHelper.show(RemoveCardsBottomSheet(), paymentActivity.supportFragmentManager)
            }

            is AmountUiModel -> {
                (listener as PaymentOptionsActivity)
                    .startPayment(
                        action.amount,
                        action.buyIntent,
                        action.option,
                        action.paySessionData,
                        action.zenriRexSetup,
                        action.walletUuid
                    )
            }

            is ConfirmEvent2 -> navigateBack()

            else -> Unit
        }
    }

    fun onEvent(event: PaymentUiEvent) = event.sendEvent()

    override fun onCreate() {
        super.onCreate()
        // Hands the intent and frequency to the view model each time the component is created,
        // after base setup.
        sendEvent(DataEvent(buyIntent, frequency))
    }

    @Composable
    fun LimitSheet(state: PaymentFlow) {
        // Only called while the sheet is a LimitBottomSheet; any other sheet makes this cast
        // throw.
        val bottomSheet = state.bottomSheet as LimitBottomSheet
        val titleRes: Int
        val testTag: String

        // Both vals are assigned in every branch, so a new PaymentRequest value needs a branch
        // here. The test tags mirror the string resource names.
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

        AmountDialog(
            Modifier.testTag(testTag),
            titleRes,
            bottomSheet.amount,
            remember(this, state) { BoundAction(28, this, state) },
            remember(this) { PaymentOptionsAction(this, 2) }
        )
    }

    @Composable
    fun LimitErrorSheet(bottomSheet: LimitErrorBottomSheet) {
        ErrorScreen(
            null,
            remember(this, bottomSheet) { BoundAction(27, this, bottomSheet) },
            remember(this) { PaymentOptionsAction(this, 1) }
        )
    }
}
