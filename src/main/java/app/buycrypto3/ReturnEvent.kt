/*
 * Effect carrying the chosen crypto currency back to the bottom sheet.
 */
package app.buycrypto3

import com.jalronex.domain.entities.data.currency.Currency

data class ReturnEvent(val currency: Currency.Crypto) : WalletEffect {
    override fun toString() = "Return(currency=$currency)"
}
