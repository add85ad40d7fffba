/*
 * Staking result for a successful stake-more of one crypto currency, Result-prefixed toString.
 */
package app.staking.confirm

import com.jalronex.domain.entities.data.currency.Currency

data class StakeMoreSuccess(val currency: Currency.Crypto) : StakingResult {
    override fun toString(): String = "ResultStakeMoreSuccess(currency=$currency)"
}
