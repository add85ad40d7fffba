/*
 * Result mode for enabled renewal, with a crypto currency and its period as text.
 */
package app.events

import com.jalronex.domain.entities.data.currency.Currency

data class RenewalEnabled(val currency: Currency.Crypto, val period: String) : ResultMode
