/*
 * Withdraw effect that reports the fiat currency, amount and fee of a completed withdrawal.
 */
package app.fiat.withdraw

import com.jalronex.domain.entities.data.currency.Currency

data class ShowSuccess(
    val currency: Currency.Fiat,
    val amount: Double,
    val fee: Double
) : WithdrawEffect
