/*
 * Chooses which sell flow to start: when the direction is reversed and the target is EUR, fiat
 * access is checked first; otherwise a market sell order starts.
 */
package app.exchange8

import app.exchange.order.OrderType
import com.jalronex.domain.entities.data.profile.FiatAccessData
import com.jalronex.domain.enums.fiat.FiatCurrencyCode

suspend fun ExchangeChartViewModel.fiatAccess() {
    if (isReverseDirection && currencyTo?.systemCode == FiatCurrencyCode.EUR.systemCode) {
        when (val data = interactor.fiatWalletMediator.checkFiatOperationsAccess()) {
            is FiatAccessData.Restricted if data.reason == FiatAccessData.Reason.NON_EU_RESIDENT || data.reason == FiatAccessData.Reason.IP_NOT_EU -> {
                emitEffect(ErrorCause)
            }

            is FiatAccessData.Restricted if (data.reason == FiatAccessData.Reason.KYC_NOT_VERIFIED) -> {
                emitEffect(StartGetVerifiedEvent())
            }

            else -> {
                // Any other access result starts the crypto sale; a null source or target currency
                // throws IllegalStateException here.
                emitEffect(
                    StartSellCrypto(
                        currencyFrom ?: error("No currencyFrom"),
                        currencyTo ?: error("No currencyTo")
                    )
                )
            }
        }
    } else {
        emitEffect(
            StartMarketOrder(
                currencyFrom ?: error("No currencyFrom"), currencyTo
                    ?: error("No currencyTo"), OrderType.SELL
            )
        )
    }
}
