/*
 * Holds the zero-balance filter for the wallet sorting sheet. The state starts at false, and each
 * HideZeroBalanceChangedEvent replaces it with a new WalletSortingState. Construction subscribes a
 * WalletEffectHandler to the host activity's lifecycle, and onCleared unsubscribes it, which ties
 * the handler to this model's lifetime.
 */
package app.ui.exchange

import app.context.TabHolder
import app.dispatchers.AppDispatchers
import app.support.createPolicy
import app.ui.base.activity.BaseActivity
import effects.UiEffect
import app.viewmodel5.BaseViewModel
import app.wallet.BalanceInteractor
import com.jalronex.application.ui.base.events.BaseEvent
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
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

    /** The host activity's lifecycle (as Essenty sees it) and the handler on it, dropped when this model is cleared. */
    private val hostLifecycle: Lifecycle
    private val effectHandler = WalletEffectHandler(0, this)

    init {
        val holder = context.createPolicy()
        // Copies the interactor's current filter once, so later interactor changes are not pushed
        // into this flow here.
        hideZeroBalances = MutableStateFlow(interactor.filter.hideZeroBalances)
        // Throws ClassCastException during construction if the policy's host is not a
        // BaseActivity.
        hostLifecycle = (holder.host as BaseActivity).lifecycle.asEssentyLifecycle()
        hostLifecycle.subscribe(effectHandler)
    }

    override fun onCleared() {
        super.onCleared()
        hostLifecycle.unsubscribe(effectHandler)
    }

    override fun handleEvent(event: BaseEvent) {
        // Any other event type throws ClassCastException here.
        val sortingEvent = event as HideZeroBalanceChangedEvent
        updateState { WalletSortingState(sortingEvent.isHidden) }
    }
}
