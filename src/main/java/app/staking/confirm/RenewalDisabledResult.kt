/*
 * Staking result for disabled renewal of one crypto currency; toString prints
 * ResultRenewalDisabled.
 */
package app.staking.confirm

import com.jalronex.domain.entities.data.currency.Currency

data class RenewalDisabledResult(val currency: Currency.Crypto) : StakingResult {
    override fun toString(): String = "ResultRenewalDisabled(currency=$currency)"
}
