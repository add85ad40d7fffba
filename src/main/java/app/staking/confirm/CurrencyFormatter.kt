/*
 * Builds display strings for crypto and fiat amounts. The number formatting is left to the
 * currency2 formatter, and these functions add an optional "+ " prefix and the currency code or
 * symbol.
 */
package app.staking.confirm

import app.currency2.CurrencyFormatter as AmountFormatter
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.currency.CurrencyDirection

object CurrencyFormatter {

    fun formatCryptoSigned(
        crypto: Currency.Crypto,
        amount: Double,
        showCode: Boolean = true,
        isIncoming: Boolean = false,
    ): String {
        // USDT always goes through formatDecimal with 6 decimals. Every other crypto is passed
        // whole to formatCrypto, which receives the Currency object instead of a fixed precision.
        val a =
            if (crypto.code.value == CryptoCurrencyCode.USDT.systemCode) {
                AmountFormatter.formatDecimal(amount, 6, false)
            } else {
                AmountFormatter.formatCrypto(
                    crypto,
                    amount,
                    false,
                )
            }

        val sign = if (isIncoming) "+ " else ""
        // The code follows the number after a space, and the sign precedes it, giving "+ " +
        // amount + " " + code when both options are set.
        val code = if (showCode) " ${crypto.code}" else ""
        return sign + a + code
    }

    fun formatFiat(
        currency: Currency.Fiat,
        amount: Double,
        preserveInputPrecision: Boolean,
        isIncoming: Boolean,
    ): String {
        val sign = if (isIncoming) "+ " else ""
        // preserveInputPrecision forces 8 decimals instead of the currency's minorUnit.
        val minor = if (preserveInputPrecision) 8 else currency.minorUnit
        val amountString =
            AmountFormatter.formatDecimal(
                amount,
                minor,
                true,
            )

        // LTR puts the symbol before the number and RTL puts it after, while the "+ " sign stays
        // in front in both cases.
        return when (currency.direction) {
            CurrencyDirection.LTR -> "$sign${currency.symbol}$amountString"
            CurrencyDirection.RTL -> "$sign$amountString${currency.symbol}"
        }
    }
}
