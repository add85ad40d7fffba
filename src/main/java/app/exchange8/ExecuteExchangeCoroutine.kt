/*
 * Runs a quoted exchange after a consent check and hands its result on to the fiat-wallet update
 * step through dispatchEvent.
 */
package app.exchange8

import app.auth8.MediatorSupport
import app.flow5.AccountMediator
import app.rates2.ConsentRepositoryImpl
import com.jalronex.domain.entities.data.exchange.ExchangeData
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import com.jalronex.domain.enums.exchange.ExchangeType

/** Executes the quoted exchange and dispatches the result */
internal suspend fun executeExchangeCoroutine(viewModel: ExchangeChartViewModel, quote: ExchangeQuoteData, params: ExchangeProcessEvent): Any? {
    // The cast throws ClassCastException unless appCore is a ConsentRepositoryImpl.
    val appCore = (viewModel.interactor as MediatorSupport).appCore as ConsentRepositoryImpl
    // Without the required agreements no exchange call is made, and ClaimRewardContinuation is
    // posted instead.
    if (!appCore.hasAcceptedRequiredAgreements()) { viewModel.postEvent(ClaimRewardContinuation); return Unit }
    // EXCHANGE quotes go through exchangeSwap with the SWAP type, and any other quote type uses
    // exchange; both calls pass the quote uuid and null.
    val response = if (quote.type == ExchangeType.EXCHANGE) {
        (viewModel.interactor as AccountMediator).exchangeMediator.exchangeSwap(quote.uuid, null, ExchangeType.SWAP)
    } else {
        (viewModel.interactor as AccountMediator).exchangeMediator.exchange(quote.uuid, null)
    }
    // The event carries the created fiat wallet uuid and swap data built from the response url,
    // the quote and the event's currency.
    viewModel.dispatchEvent(UpdateFiatWalletEvent(
        fiatWalletUuid = response.createdFiatWalletUuid,
        exchangeData = ExchangeData.Swap(response.url, quote, params.currency)
    ))
    return Unit
}
