/*
 * Turns every emitted list into exactly one new list for the downstream collector, even when the
 * result is empty. The mode is fixed by the constructor used, and the stored list is read back
 * with the type that mode expects.
 */
package app.rates2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyAsset
import com.jalronex.domain.entities.data.wallet.RpWalletData
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlinx.coroutines.flow.FlowCollector

class WalletMappingCollector private constructor(
    val kind: Int,
    val downstream: FlowCollector<Any?>,
    val assets: List<*>
) : FlowCollector<Any?> {
    /**
     * kind 0 maps crypto currency lists to their assets; kind 1 maps wallet lists to the given crypto
     * currencies.
     */
    constructor(downstream: FlowCollector<Any?>, assets: List<CurrencyAsset>) : this(0, downstream, assets)
    /**
     * walletRepository is not stored; only the currency list is kept.
     */
    constructor(downstream: FlowCollector<Any?>, @Suppress("UNUSED_PARAMETER") walletRepository: WalletRepository, cryptoCurrencies: List<Currency.Crypto>) : this(1, downstream, cryptoCurrencies)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val currencies = value as List<Currency.Crypto>
                val result = ArrayList<Currency.Crypto>()
                for (currency in currencies) {
                    // Linear search per currency, where the first asset whose currencyCode equals
                    // the code wins. With no match the copy gets asset = null, so no currency is
                    // dropped and input order is kept.
                    val match = (assets as List<CurrencyAsset>).firstOrNull { it.currencyCode == currency.code }
                    result.add(currency.copy(asset = match))
                }
                downstream.emit(result)
            }
            else -> {
                val wallets = value as List<RpWalletData>
                val result = ArrayList<WalletData>()
                for (wallet in wallets) {
                    val mapped = WalletRepository.matchWallet(wallet, assets as List<Currency.Crypto>)
                    // Wallets for which matchWallet returns null are dropped, so the output can be
                    // shorter than the input.
                    if (mapped != null) result.add(mapped)
                }
                downstream.emit(result)
            }
        }
    }
}
