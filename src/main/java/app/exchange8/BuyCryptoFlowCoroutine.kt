/*
 * Chooses which buy flow to open for the chart screen. A reverse-direction buy into EUR first
 * checks fiat access. It then looks up the user's pending buy-crypto acquisition flow and either
 * dismisses or starts the buy-crypto screen. Every other pair posts a market BUY order, and the
 * function returns Unit once an event is posted.
 */
package app.exchange8

import app.exchange.order.OrderType
import app.flow5.AccountMediator
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.profile.FiatAccessData
import com.jalronex.domain.enums.fiat.FiatCurrencyCode

/** Starts the buy-crypto flow, or a market buy order when the EUR fiat path does not apply */
internal suspend fun buyCryptoFlowCoroutine(viewModel: ExchangeChartViewModel): Any? {
    if (viewModel.isReverseDirection && viewModel.currencyTo?.systemCode == FiatCurrencyCode.EUR.systemCode) {
        val access = (viewModel.interactor as AccountMediator).fiatWalletMediator.checkFiatOperationsAccess()
        if (access is FiatAccessData.Restricted) {
            // Only non-EU residency or a non-EU IP stops the flow with ErrorCause; other
            // restriction reasons fall through to the acquisition-flow lookup.
            if (access.reason == FiatAccessData.Reason.NON_EU_RESIDENT ||
                access.reason == FiatAccessData.Reason.IP_NOT_EU) {
                viewModel.postEvent(ErrorCause); return Unit
            }
        }
        // Takes the first BuyCryto flow still in GET_STARTED or WAIT_FOR_FUNDS; the result is null
        // when the user has none.
        val buyCrypto = (viewModel.interactor as AccountMediator).challengeMediator.getUserAcquisitionFlows()
            .filterIsInstance<UserAcquisitionFlow.BuyCryto>()
            .filter { it.status == UserAcquisitionFlow.Status.GET_STARTED ||
                      it.status == UserAcquisitionFlow.Status.WAIT_FOR_FUNDS }.firstOrNull()
        if (buyCrypto != null) {
            (viewModel.interactor as AccountMediator).challengeMediator.buildBuyCryptoSharedState(buyCrypto)?.let { viewModel.coordinator.handle(it) }
        }
        // A flow waiting for funds only dismisses. No flow, or a GET_STARTED flow, opens buy
        // crypto with currencyTo passed before currencyFrom, the reverse of the market-order call
        // below.
        if (buyCrypto?.status == UserAcquisitionFlow.Status.WAIT_FOR_FUNDS) {
            viewModel.postEvent(DismissAction)
        } else {
            // checkNotNull throws IllegalStateException with the given message when either
            // currency is unset.
            viewModel.postEvent(StartBuyCrypto(checkNotNull(viewModel.currencyTo) { "No currencyTo" },
                                               checkNotNull(viewModel.currencyFrom) { "No currencyFrom" }))
        }
    } else {
        viewModel.postEvent(StartMarketOrder(checkNotNull(viewModel.currencyFrom) { "No currencyFrom" },
                                               checkNotNull(viewModel.currencyTo) { "No currencyTo" },
                                               OrderType.BUY))
    }
    return Unit
}
