/*
 * Handles a tap on a rate row. With swap in the nav bar on, a crypto code starts trading from that
 * crypto to euro, and any other code emits SelectBuyCurrencyResult. With it off, the code is saved
 * to the exchange repository and SellCurrencySelected is emitted.
 */
package app.kyc2

import com.jalronex.domain.mediators.getEuro
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class SelectBuyCurrencyAction(
    private val interactor: DashboardViewModel,
    private val event: RateClickEvent
) {
    suspend operator fun invoke() {
        val systemCode = event.rate.systemCode
        val swapInNavBarEnabled = interactor.swapInNavBarEnabled.value
        if (swapInNavBarEnabled) {
            // Throws IllegalStateException if the crypto code list is still null. The contains
            // check below is case-sensitive.
            val cryptoCurrencyCodes = checkNotNull(interactor.cryptoCurrencyCodes.value)

            if (cryptoCurrencyCodes.contains(systemCode)) {
                // Suspends until each flow emits a non-null currency, so StartTrading is sent only
                // once both are known.
                val currencyFrom =
                    interactor.interactor.cryptoCurrencyMediator.getCryptoCurrency(systemCode)
                        .filterNotNull()
                        .first()
                val currencyTo = interactor.interactor.currencyMediator.getEuro()
                    .filterNotNull()
                    .first()

                interactor.submitToResultSharedFlow(
                    StartTrading(
                        currencyFrom, currencyTo
                    )
                )
            } else interactor.submitToResultSharedFlow(
                SelectBuyCurrencyResult
            )
        } else {
            interactor.interactor.exchangeRepository.saveSystemCode(
                systemCode = systemCode,
            )
            interactor.submitToResultSharedFlow(SellCurrencySelected)
        }
    }
}
