/*
 * Asks the exchange mediator for quotes with the currencies, amount and amount type carried by a
 * QuotesEvent and no external id, and returns whatever the mediator gives back.
 */
package exchange2

import app.auth8.MediatorSupport

class FetchQuotesCoroutine(
    private val viewModel: ExchangeViewModel,
    private val event: QuotesEvent,
) {
    suspend operator fun invoke(): Any? {
        val mediatorSupport = viewModel.mediator as MediatorSupport
        return mediatorSupport.exchangeMediator.getQuotes(
            sourceCurrency = event.sourceCurrency,
            targetCurrency = event.targetCurrency,
            amount = event.amount,
            exchangeAmountType = event.exchangeAmountType,
            externalId = null,
        )
    }
}
