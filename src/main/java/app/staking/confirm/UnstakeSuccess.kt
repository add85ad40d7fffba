/*
 * Staking result for a successful unstake of one crypto currency, Result-prefixed toString.
 */
package app.staking.confirm

import com.jalronex.domain.entities.data.currency.Currency

data class UnstakeSuccess(val currency: Currency.Crypto) : StakingResult {
    override fun toString(): String = "ResultUnstakeSuccess(currency=$currency)"
}
