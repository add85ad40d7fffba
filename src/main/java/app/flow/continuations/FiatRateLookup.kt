/*
 * Looks up the rate flow of the wallet's currency against a given fiat currency through the hub's
 * rate mediator, as a callable suspend function object.
 */
package app.flow.continuations

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlinx.coroutines.flow.Flow

class FiatRateLookup(
    private val walletData: WalletData,
    private val owner: MediatorHub
) : suspend (Currency.Fiat) -> Flow<*> {
    override suspend fun invoke(fiatCurrency: Currency.Fiat): Flow<*> {
        val currency = walletData.currency
        return owner.rateMediator.getRate(currency, fiatCurrency)
    }
}
