/*
 * Result signalling claimed staking rewards for one crypto currency, with a Result-prefixed
 * toString.
 */
package app.staking.confirm

import com.jalronex.domain.entities.data.currency.Currency

data class ClaimRewardsSuccess(val currency: Currency.Crypto) : StakingResult {
    override fun toString(): String = "ResultClaimRewardsSuccess(currency=$currency)"
}
