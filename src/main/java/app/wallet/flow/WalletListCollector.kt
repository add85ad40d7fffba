package app.wallet.flow

import app.rates2.WalletRepository
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.RpWalletData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each stored wallet list of [repository] on as the wallets matched to [cryptoCurrencies];
 * a wallet whose currency is not among them is left out.
 */
class WalletListCollector(
    private val downstream: FlowCollector<Any?>,
    private val repository: WalletRepository,
    private val cryptoCurrencies: List<*>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val cryptos = cryptoCurrencies as List<Currency.Crypto>
        downstream.emit((value as List<RpWalletData>).mapNotNull { WalletRepository.matchWallet(it, cryptos) })
    }
}
