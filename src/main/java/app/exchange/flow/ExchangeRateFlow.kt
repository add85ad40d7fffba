/*
 * Cold flow that emits a single exchange rate for the wallet currency against the fiat currency,
 * fetched again on each collection.
 */
package app.exchange.flow

import app.data.WalletRepositoryImpl
import com.jalronex.domain.entities.data.currency.Currency
import kotlinx.coroutines.flow.flow

internal fun FiatWalletUseCase.ExchangeRateFlow(
    wallet: Currency,
    currency: Currency.Fiat
) = flow {
    emit((walletRepository as WalletRepositoryImpl).exchangeRepository.getExchangeRate(wallet, currency))
}
