package app.ui.notify

import app.currency2.CurrencyFormatter
import app.viewmodel5.FlowRequest
import com.jalronex.domain.entities.data.rate.RateData
import kotlinx.coroutines.Job

/** The rate request's result: [onResult] gets every rate the flow gives. */
internal fun <T> FlowRequest<T>.onResult(onResult: (T) -> Unit): Job = subscribe(onResult)

/**
 * A rate for [event] arrived: the screen shows the deposit's amount and what it comes to in the
 * target currency (nothing changes while the rate is unknown).
 */
internal fun WaitingDepositViewModel.handleSuccessRate(event: RateEvent, rate: Any?) {
    val value = (rate as? RateData)?.rate ?: return
    updateState {
        (it as WaitingDepositState).copy(
            currencyFrom = event.sourceCurrency,
            currencyTo = event.targetCurrency,
            amountFrom = CurrencyFormatter.formatWithSymbol(event.sourceAmount, event.sourceCurrency),
            amountTo = CurrencyFormatter.formatWithSymbol(event.sourceAmount * value, event.targetCurrency),
        )
    }
}
