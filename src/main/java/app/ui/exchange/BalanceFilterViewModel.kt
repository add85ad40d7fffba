package app.ui.exchange

import app.context.TabHolder
import app.dispatchers.AppDispatchers
import app.support.createPolicy
import app.ui.base.activity.BaseActivity
import effects.UiEffect
import app.viewmodel5.BaseViewModel
import app.wallet.BalanceInteractor
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.flow.MutableStateFlow

internal class BalanceFilterViewModel(
    context: TabHolder,
    dispatchers: AppDispatchers,
    override val interactor: BalanceInteractor
) : BaseViewModel(
    dispatchers = dispatchers,
    interactor = interactor,
    initState = WalletSortingState(
        false
    )
) {

    // A field: WalletEffectHandler (Java) reads it.
    @JvmField
    val hideZeroBalances: MutableStateFlow<Boolean>

    init {
        // The host must be a BaseActivity, otherwise the cast throws. The effect handler is tied
        // to that activity's lifecycle.
        val holder = context.createPolicy()
        // Seeded from the interactor's current filter, while the state starts with
        // isZeroBalanceHidden false. The two can differ until an event arrives.
        hideZeroBalances = MutableStateFlow(interactor.filter.hideZeroBalances)
        (holder.host as BaseActivity).lifecycle.addObserver(WalletEffectHandler(0, this))
    }

    override fun handleEvent(event: BaseEvent) {
        // Any other event type throws ClassCastException here.
        val sortingEvent = event as HideZeroBalanceChangedEvent
        updateState { WalletSortingState(sortingEvent.isHidden) }
    }
}
