/*
 * One function object serves as several view-model callbacks, picked by index: 0 to 3 act on the
 * view model and return Unit, 4, 6 and 7 return a rewritten BuySellState, and 5 answers whether
 * payment data changed. Any other index treats its argument as a failure. The argument's type
 * depends on the index and is cast unchecked, so a mismatched pairing throws ClassCastException.
 */
package exchange2

import app.error3.ExchangeException
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import effects.LoadingState
import app.ui.navigation2.StateReducer

class BuySellCallback(
    val viewModel: ExchangeViewModel,
    val index: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(state: Any?): Any? {
        when (this.index) {
            0 -> {
                val profileInfo = state as ProfileInfoData
                viewModel.profileInfo = profileInfo
                return Unit
            }
            1 -> {
                val pair = state as Pair<String, ExchangeQuoteData>
                val url = pair.first
                val quote = pair.second
                viewModel.emitCommonEffect(LoadingState(isLoading = false))
                viewModel.emitEffect(
                    ResultSuccess(
                        url = url,
                        quote = quote,
                        cryptoCurrency = viewModel.cryptoCurrency,
                    ),
                )
                return Unit
            }
            2 -> {
                viewModel.requestExchange()
                return Unit
            }
            3 -> {
                viewModel.dispatchEvent(event = ConfirmEvent)
                return Unit
            }
            4 -> {
                val state2 = state as BuySellState
                return state2.copy(toCurrency = viewModel.targetCurrency)
            }
            5 -> {
                val paymentData = state as ExchangePaymentData
                // True when the new payment data differs by equals from the stored one; passing
                // the stored data again gives false.
                return (paymentData != viewModel.paymentData)
            }
            6 -> {
                val state3 = state as BuySellState
                return state3.copy(toCurrency = viewModel.targetCurrency)
            }
            7 -> {
                val state4 = state as BuySellState
                return state4.copy(isContinueButtonIsEnabled = viewModel.canQuote)
            }
        }
        // Error handler for a failed exchange request
        val th = state as Throwable
        // The failure path runs reducers in a fixed order, with the challenge-details event
        // between the first and the second. The second reducer depends on isFloatingAmount, and
        // the last one, built with the view model, runs only for an ExchangeException.
        viewModel.updateState(transform = StateReducer(17))
        viewModel.dispatchEvent(event = ChallengeDetailsEvent)
        if (viewModel.isFloatingAmount) {
            viewModel.updateState(transform = StateReducer(18))
        } else {
            viewModel.updateState(transform = StateReducer(19))
        }
        if (th is ExchangeException) {
            viewModel.updateState(transform = StateReducer(viewModel, 20))
        }
        return Unit
    }
}
