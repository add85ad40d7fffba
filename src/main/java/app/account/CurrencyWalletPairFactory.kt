/*
 * Exposes the Pair constructor as a suspend function that pairs a fiat currency with its wallet
 * data.
 */
package app.account

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.WalletData

object CurrencyWalletPairFactory {

    val pairFactory: suspend (Currency.Fiat, WalletData) -> Pair<Currency.Fiat, WalletData> = ::Pair

}
