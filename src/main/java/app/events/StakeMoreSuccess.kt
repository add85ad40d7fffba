/*
 * Result mode for a successful additional stake in one crypto currency.
 */
package app.events

import com.jalronex.domain.entities.data.currency.Currency

data class StakeMoreSuccess(val currency: Currency.Crypto) : ResultMode
