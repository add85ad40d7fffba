/*
 * Screen component that shows the buy success result, builds its view model and turns view-model
 * effects into navigation. It builds the view model from providers in the order feature component,
 * and start sends the component's wallet and transaction arguments as a DataEvent. render collects
 * the state holder and forwards UI events back with sendEvent. handleAction2 then closes the
 * screen, opens the transaction or a failure result, or shows the save card sheet.
 */
package app.buy.success

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.analytics.AnalyticsTracker
import app.analytics2.EventFlowHolder
import app.analytics2.ScreenViewAnalyticsManager
import app.component.AppComponentHolder
import app.di.OrderFeatureComponent
import app.dispatchers.AppDispatchers
import app.holders.ViewStateHolder
import app.zenrirex.Frequency
import app.savecard.SaveCardFragment
import app.support.ActivityClassResolver
import app.support.showFragment
import app.ui.fragments.BaseBindingActivity
import app.ui.navigation2.BaseComponent2
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.transaction.TransactionActivity
import com.jalronex.domain.enums.VengaLocale
import effects.UiEvent
import app.ui.exchange.WalletEffectHandler
import app.events.TransactionFailed
import app.support2.WalletScreens
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext

internal class BuySuccessComponent(
    componentContext: ComponentContext,
    activity: BaseBindingActivity<*>,
    val walletUuid: String,
    val transactionUuid: String,
    val isZenriRex: Boolean,
    val zenriRexFrequency: Frequency?,
) : BaseComponent2(
        componentContext,
        activity,
        "BuySuccess",
    ) {
    /**
     * Kept for handleAction2, which finishes it, starts activities from it and uses its fragment
     * manager.
     */
    private val activity3 = activity

    @Composable
    override fun render() {
        // Recomposes on each emission; the cast holds because initialState is a BuySuccessState
        // and StateMapper index 0 copies that same type.
        val state by viewModel.stateHolder.collectAsState()

        WalletScreens.walletStateContent(
            state as BuySuccessState,
            { event -> onEvent(event) },
            Modifier,
        )
    }

    fun onEvent(event: BuySuccessEvent) = event.sendEvent()

    override fun createViewModel(): BuySuccessViewModel {
        // Throws a ClassCastException if the resolved feature component is not an
        // OrderFeatureComponent.
        val orderFeatureComponent = AppComponentHolder.instance.getWalletComponent().getFeatureComponent().getComponent() as OrderFeatureComponent
        // The four palette providers, first to fourth, supply in turn the dispatchers, tracker,
        // screen-view manager and error holder.
        return (orderFeatureComponent.cancelOrderService.get() as ViewStateHolder)
            .palette
            .run {
                BuySuccessViewModel(
                    authDispatchers = first.get() as AppDispatchers,
                    transactionLocaleRepository = second.get() as AnalyticsTracker,
                    initialState = BuySuccessState(vengaLocale = VengaLocale.English),
                ).apply {
                    // Ties the view model to the lifecycle of the owning screen.
                    this@BuySuccessComponent.lifecycle.subscribe(WalletEffectHandler(3, this))
                    // Assigned after construction, so they are not available inside the view
                    // model's constructor.
                    analyticsManager = third.get() as ScreenViewAnalyticsManager
                    errorManager = fourth.get() as EventFlowHolder
                }
            }
    }

    override fun start() {
        // Base start runs before the data request is sent.
        super.start()
        DataEvent(
            walletUuid = walletUuid,
            transactionUuid = transactionUuid,
            isZenriRex = isZenriRex,
            zenriRexFrequency = zenriRexFrequency,
        ).sendEvent()
    }

    override fun handleAction2(effect: UiEvent) {
        // Effects not listed here are ignored.
        when (effect) {
            is ConfirmEvent -> activity3.finish()
            is StartTransaction -> {
                val activity = activity3
                val intent =
                    Intent(
                        activity,
                        ActivityClassResolver.toJavaClass(TransactionActivity::class),
                    ).apply {
                        putExtra("wallet_uuid", effect.walletUuid)
                        putExtra("transaction_uuid", effect.transactionUuid)
                    }
                // The uuids come from the effect, not from this component's own arguments.
                activity.startActivity(intent)
                // Zero animations make the screen switch without a transition.
                activity.overridePendingTransition(0, 0)
            }
            is ShowConfirm -> {
                // The success screen is closed and replaced by the result screen in failed mode;
                // ActionHandler index 1 sends this effect when loading fails.
                activity3.finish()

                val activity = activity3
                val intent =
                    Intent(
                        activity,
                        ActivityClassResolver.toJavaClass(ResultActivity::class),
                    ).apply {
                        putExtra("mode", TransactionFailed)
                    }
                activity.startActivity(intent)
                activity.overridePendingTransition(0, 0)
            }
            is FetchChallengesContinuation -> {
                // Shown on the hosting activity's fragment manager.
                SaveCardFragment().showFragment(activity3.supportFragmentManager)
            }
        }
    }
}
