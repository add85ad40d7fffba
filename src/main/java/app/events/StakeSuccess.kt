/*
 * Result mode for a successful stake, pairing the staking type with its currency.
 */
package app.events

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.staking.Staking

data class StakeSuccess(val type: Staking.Type, val currency: Currency.Crypto) : ResultMode
