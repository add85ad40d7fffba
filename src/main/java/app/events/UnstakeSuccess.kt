/*
 * Carries the unstaked crypto currency as a ResultMode data value.
 */
package app.events

import com.jalronex.domain.entities.data.currency.Currency

data class UnstakeSuccess(val currency: Currency.Crypto) : ResultMode
