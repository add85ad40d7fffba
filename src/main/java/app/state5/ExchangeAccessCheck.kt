/*
 * Maps the event's exchange type onto an operation access type and asks the view model to check
 * that access. It sends StartExchangeActivity with the wallet's currency only when the check
 * returns false; a true result ends the call with no event.
 */
package app.state5

import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.operationaccess.OperationAccessType

internal class ExchangeAccessCheck(
    private val state: ExchangeEvent,
    private val viewModel: WalletDetailsViewModel,
) {

    suspend fun check() {
        val hasOperationAccess = viewModel.checkOperationAccess(
            when (state.exchangeType) {
                ExchangeType.BUY -> OperationAccessType.BUY
                ExchangeType.SELL -> OperationAccessType.SELL
                // Every type other than BUY and SELL is checked as EXCHANGE access.
                ExchangeType.EXCHANGE,
                ExchangeType.SWAP,
                ExchangeType.BUY_CRYPTO,
                ExchangeType.BUY_CRYPTO_REVIEW -> OperationAccessType.EXCHANGE
                ExchangeType.SELL_CRYPTO -> OperationAccessType.EXCHANGE
            },
        )
        if (hasOperationAccess) return

        viewModel.sendEvent(
            StartExchangeActivity(
                exchangeType = state.exchangeType,
                currency = viewModel.requireWallet().currency,
            ),
        )
    }
}
