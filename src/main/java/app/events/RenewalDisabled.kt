/*
 * Result mode saying renewal was turned off for one crypto currency.
 */
package app.events

import com.jalronex.domain.entities.data.currency.Currency

data class RenewalDisabled(val currency: Currency.Crypto) : ResultMode
