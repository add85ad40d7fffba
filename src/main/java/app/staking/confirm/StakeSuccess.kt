/*
 * Staking result for a successful stake, holding staking type and crypto currency, both printed by
 * toString.
 */
package app.staking.confirm

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.staking.Staking

data class StakeSuccess(
    val type: Staking.Type,
    val currency: Currency.Crypto
) : StakingResult {
    override fun toString(): String = "ResultStakeSuccess(type=$type, currency=$currency)"
}
