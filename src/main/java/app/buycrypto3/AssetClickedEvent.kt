/*
 * Carries the code of the asset the user picked, as a wallet event.
 */
package app.buycrypto3

import com.jalronex.domain.entities.data.currency.CurrencyCode

data class AssetClickedEvent(val code: CurrencyCode) : WalletEvent {
    override fun toString() = "AssetClickedEvent(code=$code)"
}
