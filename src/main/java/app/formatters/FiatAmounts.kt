package app.formatters

import app.currency2.CurrencyFormatter
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.enums.transaction.FiatTransactionDirection
import kotlin.math.abs

/** Incoming (or received) money is "+", everything else "−" (U+2212, as the crypto transaction signs). */
private fun FiatTransactionData.sign(): String = if (type.isIncoming || direction == FiatTransactionDirection.RECEIVED) "+" else "−"

/** The transaction's amount in its own currency, signed. */
fun formatOriginalAmount(transaction: FiatTransactionData): String =
    transaction.sign() + " " + CurrencyFormatter.formatWithSymbol(abs(transaction.amount), transaction.currency)

/**
 * The transaction's amount in the rate's target currency (the user's default), signed; without a
 * rate it stays in the transaction's own currency.
 */
fun formatAmount(transaction: FiatTransactionData, rate: RateData?): String {
    val value = rate?.rate
    return if (rate == null || value == null) {
        formatOriginalAmount(transaction)
    } else {
        transaction.sign() + " " + CurrencyFormatter.formatWithSymbol(abs(transaction.amount) * value, rate.targetCurrency)
    }
}
