/*
 * Staking result for enabled renewal of a crypto currency over a period string.
 */
package app.staking.confirm

import com.jalronex.domain.entities.data.currency.Currency

data class RenewalEnabledResult(
    val currency: Currency.Crypto,
    val period: String
) : StakingResult {
    override fun toString(): String = "ResultRenewalEnabled(currency=$currency, period=$period)"
}
