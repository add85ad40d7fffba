/*
 * Result that hands a chosen fiat wallet's id and currency back to the screen.
 */
package app.dispatch6

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletId

data class FiatWalletResult(
    val fiatWalletId: FiatWalletId,
    val currency: Currency.Fiat
) : WalletPickerResult
