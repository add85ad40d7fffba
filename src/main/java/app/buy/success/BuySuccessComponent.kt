package app.buy.success

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.component.AppComponentHolder
import app.zenrirex.Frequency
import app.savecard.SaveCardFragment
import app.support.ActivityClassResolver
import app.support.lifecycleHolderOf
import app.support.showFragment
import app.ui.fragments.BaseBindingActivity
import app.ui.navigation2.BaseComponent2
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.transaction.TransactionActivity
import com.jalronex.domain.enums.VengaLocale
import effects.UiEvent
import lifecycle.ViewModelLifecycleCallbacks
import app.lifecycle2.a_2
import result.TransactionErrorMode
import screens.walletScreen
import decompose.core.c_2

/**
 * Screen shown after a buy. It forwards the wallet and transaction ids to the view model on start
 * and turns the view model's effects into navigation.
 */
internal class BuySuccessComponent(
    componentContext: c_2,
    activity: BaseBindingActivity,
    val walletUuid: String,
    val transactionUuid: String,
    val isZenriRex: Boolean,
    val zenriRexFrequency: Frequency?,
) : BaseComponent2<BuySuccessViewModel>(
        componentContext,
        activity,
        "BuySuccess",
    ) {
    private val activity3 = activity

    @Composable
    override fun render() {
        val state: BuySuccessState by viewModel.stateHolder.collectAsState()

        walletScreen(
            walletScreenState = state,
            walletEventDispatcher = { event -> sendEvent(event) },
            null,
        )
    }

    fun onEvent(event: BuySuccessEvent) = event.sendEvent()

    override fun createViewModel(): BuySuccessViewModel {
        // The view model's dependencies come from the API provider's palette: first to fourth give
        // the dispatchers, locale repository, analytics and error manager. The locale starts as
        // English.
        return (AppComponentHolder.getComponent().serviceComponent.providersComponent.serviceProviders.apiProvider as BestExecutionToggleEvent)
            .palette
            .run {
                BuySuccessViewModel(
                    authDispatchers = first.get(),
                    transactionLocaleRepository = second.get(),
                    initialState = BuySuccessState(vengaLocale = VengaLocale.English),
                ).apply {
                    // Ties the view model to the lifecycle of the owning screen.
                    (lifecycleHolderOf(this@BuySuccessComponent.context).owner as a_2).lifecycle.f(ViewModelLifecycleCallbacks(3, this))
                    analyticsManager = third.get()
                    errorManager = fourth.get()
                }
            }
    }

    override fun start() {
        super.start()
        // This is sent after the base start, on every start, so the view model receives the ids
        // each time the component starts.
        sendEvent(
            DataEvent(
                walletUuid = walletUuid,
                transactionUuid = transactionUuid,
                isZenriRex = isZenriRex,
                zenriRexFrequency = zenriRexFrequency,
            ),
        )
    }

    override fun handleAction2(effect: UiEvent) {
        when (effect) {
            is ConfirmEvent -> activity3.finish()
            is StartTransaction -> {
                val activity = activity
                val intent =
                    Intent(
                        activity,
                        ActivityClassResolver.toJavaClass(TransactionActivity::class),
                    ).apply {
                        putExtra("wallet_uuid", effect.walletUuid)
                        putExtra("transaction_uuid", effect.transactionUuid)
                    }
                activity.startActivity(intent)
                // Zero for both resources turns off the transition animation.
                activity.overridePendingTransition(0, 0)
            }
            is ShowConfirm -> {
                // Finishing first removes this screen from the back stack, so leaving the result
                // screen does not return here.
                activity3.finish()

                val activity = activity
                val intent =
                    Intent(
                        activity,
                        ActivityClassResolver.toJavaClass(ResultActivity::class),
                    ).apply {
                        // The result screen opens in transaction error mode.
                        putExtra("mode", TransactionErrorMode)
                    }
                activity.startActivity(intent)
                activity.overridePendingTransition(0, 0)
            }
            is FetchChallengesContinuation -> {
                // The fragment is shown on the activity's fragment manager, and this screen stays
                // open.
                SaveCardFragment().showFragment(activity3.supportFragmentManager)
            }
        }
    }
}
