/*
 * Result mode for a successful reward claim in one crypto currency.
 */
package app.events

import com.jalronex.domain.entities.data.currency.Currency

data class ClaimRewardSuccess(val currency: Currency.Crypto) : ResultMode
