/*
 * A stateless function object that maps a wallet to its currency code, usable wherever a
 * WalletData-to-CurrencyCode function is expected.
 */
package app.wallet.overview

import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.wallet.WalletData

internal object WalletCurrencyCodeMapper : Function1<WalletData, CurrencyCode> {

  override fun invoke(wallet: WalletData): CurrencyCode {
    return wallet.currency.code
  }
}
