/*
 * Translates buy-crypto screen events into one-shot UI actions. Two events map directly to an
 * action. The other two first run a suspending repository lookup through the inherited interactor,
 * cast to `ExchangeInteractor`, inside the base class's coroutine wrapper, and emit their action
 * with the result. Each wrapped launch is tied to its triggering event for tracking.
 */
package app.buycrypto2

import app.flow.showLoader
import com.jalronex.application.ui.base.events.BaseEvent
import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.exchange.ExchangeInteractor
import app.viewmodel5.BaseViewModel
import app.flow.CoroutineEventHandler
import kotlinx.coroutines.CoroutineScope
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class BuyCryptoViewModel(
    appDispatchers: AppDispatchers,
    analyticsTracker: AnalyticsTracker,
    initState: BuyCryptoState,
) : BaseViewModel(appDispatchers, analyticsTracker, initState) {

    /**
     * Event types not listed here fall through the `when` and are ignored.
     */
    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is CryptoCurrencyChosenEvent -> {
                // filterNotNull().first() suspends until the repository emits a non-null EUR
                // currency. StartBuyCrypto is therefore only emitted once a real EUR (source) currency
                // exists.
                launchWrappedWithProgress(
                    tracking = event,
                    block = {
                        val selectedCrypto = event.currency
                        val targetEurCurrency =
                            (interactor as ExchangeInteractor).currencyRepository.getCurrency(
                                CurrencyCode(FiatCurrencyCode.EUR.systemCode),
                            ).filterNotNull().first()

                        emitUiEvent(StartBuyCrypto(currencyFrom = targetEurCurrency, currencyTo = selectedCrypto))
                    },
                ).launch()
            }

            is LoadEuroWalletIdEvent -> {
                // The handler is configured before `launch()`. Setting `showLoader = false` hides
                // the loading indicator for the wallet id lookup, whereas the currency lookup
                // above keeps the default.
                launchWrappedWithProgress(
                    tracking = event,
                    block = {
                        emitUiEvent(StartEvneLor(((interactor as ExchangeInteractor).accountRepository.getEuroWalletId())))
                    },
                ).apply { showLoader = false }.launch()
            }

            is NavigateBackEvent -> emitUiEvent(NavigateBack)

            is ShowCryptoSelectionEvent -> emitUiEvent(ShowCryptoSelection)
        }
    }


    /** Runs [block] for the event [tracking] through the view model's error and loading handling. */
    private fun launchWrappedWithProgress(tracking: BaseEvent, block: suspend CoroutineScope.() -> Any?): CoroutineEventHandler =
        launchCoroutine(tracking, block)
}

/** Whether the request shows the loading indicator. */
private var CoroutineEventHandler.showLoader: Boolean
    get() = enabled
    set(value) {
        // `showLoader` reads and writes the handler's `enabled` flag, so `false` here means
        // `enabled = false`.
        enabled = value
    }
