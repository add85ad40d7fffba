/*
 * Assembles a market order from the given limit, amount, rate and currencies. It adds the matching
 * wallet's balance and currency, and the fiat balance fetched through getWalletBalance.
 */
package app.exchange.flow

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeLimitData
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import com.jalronex.domain.entities.data.wallet.WalletData

/**
 * first throws NoSuchElementException when no wallet's currency isSame the target, so the caller
 * must pass a list containing it.
 */
internal suspend fun FiatWalletUseCase.ExchangeMarketOrderBuilder(
    rate: ExchangeRateData,
    amount: Double,
    wallets: List<WalletData>,
    currency: Currency,
    fiat: Currency.Fiat,
    limit: ExchangeLimitData,
) = wallets
    .first { it.currency.isSame(currency) }
    .let { exchangeWallet ->
        ExchangeMarketOrderData(
            limit,
            amount,
            ExchangeMarketOrderData.Wallet(exchangeWallet.balance, exchangeWallet.currency),
            getWalletBalance(fiat),
            rate,
            currency,
            fiat
        )
    }
