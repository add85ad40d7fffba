/*
 * Carries the crypto currency the user picked, sent as an event.
 */
package app.zenrirex

import com.jalronex.domain.entities.data.currency.Currency

data class CryptoToBuyChosenEvent(
    val currency: Currency.Crypto
) : Event
