package app.transaction.detail

import app.currency2.CurrencyFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The detail rows' call form of [CurrencyFormatter.formatDecimal] by decimal digits: [amount] with
 * [decimalDigits] decimals (cut off past them, as formatDecimal does without roundHalfUp);
 * trailing zeros are kept unless [skipZeros].
 */
fun CurrencyFormatter.formatDecimal(amount: Double, decimalDigits: Int, skipZeros: Boolean): String {
    val decimals = (if (skipZeros) "#" else "0").repeat(decimalDigits)
    val pattern = if (decimalDigits > 0) "#,##0.$decimals" else "#,##0"
    val formatter = DecimalFormat(pattern).apply { roundingMode = RoundingMode.DOWN }
    return formatter.format(BigDecimal.valueOf(amount))
}
