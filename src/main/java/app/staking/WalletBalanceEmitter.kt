/*
 * Turns each list of wallets that a flow delivers into one balance: the balance of the wallet
 * whose currency has the same code and network as crypto, forwarded to the wrapped collector.
 */
package app.staking

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.WalletData
import app.support2.orZero
import kotlinx.coroutines.flow.FlowCollector

class WalletBalanceEmitter(
    val upstream: FlowCollector<Any?>,
    val crypto: Currency.Crypto,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Both branches run identical code, so the value of kind does not change the result.
        when (kind) {
            0 -> {
                // Both code and network must match, so the same code on another network counts as
                // a different wallet; no match gives a null amount.
                val amount =
                    ((value as List<*>).firstOrNull { (it as WalletData).currency.code == crypto.code && it.currency.network == crypto.network } as WalletData?)?.balance
                upstream.emit(amount.orZero())
            }

            else -> {
                val amount =
                    ((value as List<*>).firstOrNull { (it as WalletData).currency.code == crypto.code && it.currency.network == crypto.network } as WalletData?)?.balance
                upstream.emit(amount.orZero())
            }
        }
    }
}
