/*
 * Fiat withdrawal success with amount, fee and a nullable wallet id.
 */
package app.events

import android.icu.text.NumberFormat

import com.jalronex.domain.entities.data.currency.Currency

data class WithdrawSuccess(
    val currency: Currency.Fiat,
    val amount: Double,
    val fee: Double,
    val fiatWalletUuid: String?
) : ResultMode {
    /**
     * Built once on first access, so later locale changes do not alter it.
     */
    val formattedFee by lazy {
        NumberFormat.getNumberInstance().format(fee) + " " + currency.code.name
    }
}
