/*
 * Result mode for a crypto sale still in processing for one currency.
 */
package app.events

import com.jalronex.domain.entities.data.currency.Currency

data class SellCryptoProcessing(val currency: Currency.Crypto) : ResultMode
