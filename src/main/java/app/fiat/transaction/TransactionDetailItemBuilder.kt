/*
 * Turns one fiat transaction and two rates into the ordered rows of a details screen.
 * buildDetailItems walks the requested kinds in order and appends at most one Text per kind. The
 * rate, cancel-time, IBAN, description and ID rows are skipped when their data is missing or
 * blank, so the list can be shorter than the input. The amount row is converted with the
 * transaction-time rate, while the fee and total rows use the current rate. Values are either
 * preformatted strings wrapped in ErrorText or StringResource ids that are resolved against a
 * context later.
 */
package app.fiat.transaction

import app.currency2.formatCurrency
import app.currency2.formatFiatWithCode
import app.currency2.formatWithCode
import app.datetime.DateFormat
import app.keyboard.EmptyText
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.support2.formatConvertedAmount
import app.support2.isNearZero
import com.jalronex.application.R
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.enums.fait.transaction.FiatTransactionStatus
import com.jalronex.domain.enums.fait.transaction.FiatTransactionType
import com.jalronex.domain.enums.transaction.FiatTransactionDirection
import kotlinx.datetime.TimeZone

internal class TransactionDetailItemBuilder(
    val currentRate: RateData,
    val transactionTimeRate: RateData,
    val transaction: FiatTransactionData,
) {

    /**
     * @param type The kinds of detail items to build, in order.
     * @return The items for the provided [type], skipping those without data.
     */
    fun buildDetailItems(vararg type: DetailItemKind): ArrayList<Text> {
        // Rows follow the order of the kinds passed in, so a kind passed twice yields its row
        // twice.
        val list = arrayListOf<Text>()
        type.forEach {
            when (it) {
                // The status row is always added. A null status still produces a row, with
                // EmptyText as its value.
                DetailItemKind.STATUS -> list += Text(
                    drawableId = R.drawable.baseline_info_24,
                    titleTextProvider = StringResource(R.string.s_status),
                    valueTextProvider = when (transaction.status) {
                        FiatTransactionStatus.COMPLETED -> StringResource(R.string.s_completed)
                        // For a processing status, the message depends on the type: TRANSACTION
                        // gets its own text and every other type gets the order-processing text.
                        FiatTransactionStatus.PROCESSING -> StringResource(
                            when (transaction.type) {
                                FiatTransactionType.TRANSACTION -> R.string.s_transaction_processing_message
                                else -> R.string.s_order_is_being_process
                            }
                        )

                        FiatTransactionStatus.FAILED -> StringResource(R.string.s_failed)
                        FiatTransactionStatus.TERMINATED -> StringResource(R.string.s_canceled)
                        FiatTransactionStatus.PENDING -> StringResource(R.string.s_pending)
                        null -> EmptyText
                        // the one remaining status
                        else -> StringResource(2131887799)
                    },
                )
                // The amount is converted at the rate from the time of the transaction, not the
                // current one.
                DetailItemKind.AMOUNT -> list += Text(
                    drawableId = R.drawable.outline_local_atm_24,
                    titleTextProvider = StringResource(R.string.s_amount),
                    valueTextProvider = ErrorText(transaction.amount.formatConvertedAmount(transactionTimeRate)),
                )
                DetailItemKind.RATE -> {
                    val direction = transaction.direction
                    val receiverCurrency = transaction.receiverCurrency
                    val senderCurrency = transaction.senderCurrency
                    when {
                        // All three values must be non-null for a rate row. Otherwise this when
                        // yields null and the apply below adds nothing.
                        direction == null || receiverCurrency == null || senderCurrency == null -> null
                        else -> Text(
                            drawableId = R.drawable.outline_currency_exchange_24,
                            titleTextProvider = StringResource(R.string.s_exchange_rate),
                            valueTextProvider = ErrorText(when (direction) {
                                // A received transaction formats the receiver's rate in the
                                // receiver currency and labels the pair sender/receiver. A sent
                                // one swaps both, so a send with sender EUR and receiver USD shows
                                // the sender rate in EUR followed by "USD/EUR".
                                FiatTransactionDirection.RECEIVED -> "${
                                    receiverCurrency.formatCurrency(
                                        transaction.receiverFiatExchangeRate, true
                                    )
                                } ${senderCurrency.code}/${receiverCurrency.code}"
                                FiatTransactionDirection.SENT -> "${
                                    senderCurrency.formatCurrency(
                                        transaction.senderFiatExchangeRate, true
                                    )
                                } ${receiverCurrency.code}/${senderCurrency.code}"
                            }),
                        )
                    }.apply {
                        if (this != null) list += this
                    }
                }
                // A null fee counts as 0.0. A fee near zero shows the negligible text in orange
                // with no converted value. Otherwise the fee is formatted in the fee currency, or
                // in the transaction currency when the fee currency is null.
                DetailItemKind.FEE -> list += (transaction.fee ?: 0.0).let { fee ->
                    val rate = currentRate
                    val isNegligible = fee.isNearZero()
                    Text(
                        drawableId = R.drawable.outline_payments_24,
                        titleTextProvider = StringResource(R.string.s_fee),
                        valueTextProvider = if (isNegligible) StringResource(R.string.s_negligible) else ErrorText(
                            fee.formatWithCode(transaction.feeCurrency ?: transaction.currency)
                        ),
                        value2TextProvider = if (isNegligible || rate.targetCurrency == rate.sourceCurrency) null else ErrorText(
                            "(${fee.formatConvertedAmount(rate)})"
                        ),
                        useOrangeColor = isNegligible,
                    )
                }
                DetailItemKind.TOTAL -> list += run {
                    // The total is the amount plus the fee, with a null fee taken as 0.0: 100.0
                    // plus 1.5 gives 101.5, formatted in the transaction currency. A converted
                    // total is added only when the current rate's currencies differ.
                    val total = transaction.amount.plus(transaction.fee ?: 0.0)
                    val rate = currentRate
                    Text(
                        drawableId = R.drawable.outline_payments_24,
                        titleTextProvider = StringResource(R.string.s_total),
                        valueTextProvider = ErrorText(transaction.currency.formatFiatWithCode(total)),
                        value2TextProvider = if (rate.sourceCurrency != rate.targetCurrency) ErrorText(
                            "(${total.formatConvertedAmount(rate)})"
                        ) else null,
                    )
                }

                // The title depends on the type: TRANSACTION gets the transaction-date text and
                // other types get the order-initiated text. The creation time is formatted in the
                // device's default time zone as it is when this method runs.
                DetailItemKind.TIME -> list += Text(
                    R.drawable.outline_access_time_24,
                    titleTextProvider = StringResource(
                        when (transaction.type) {
                            FiatTransactionType.TRANSACTION -> R.string.s_transaction_date
                            else -> R.string.s_order_initiated_time
                        }
                    ),
                    valueTextProvider = ErrorText(
                        transaction.createdAt.format(TimeZone.currentSystemDefault(), DateFormat.DD_MM_YYYY_HH_MM)
                    ),
                )

                // The cancel-time row is added only when terminatedAt is set.
                DetailItemKind.TIME_TERMINATE -> transaction.terminatedAt?.let {
                    list += Text(
                        R.drawable.outline_access_time_24,
                        titleTextProvider = StringResource(R.string.s_order_canceled_time),
                        valueTextProvider = ErrorText(
                            it.format(TimeZone.currentSystemDefault(), DateFormat.DD_MM_YYYY_HH_MM)
                        ),
                    )
                }
                // The IBAN is passed as the format argument of the s_nd_digits string, so the
                // resource decides how much of it is shown.
                DetailItemKind.IBAN -> transaction.iban?.let {
                    list += Text(
                        R.drawable.baseline_local_bank_24,
                        titleTextProvider = StringResource(R.string.s_iban),
                        valueTextProvider = StringResource(R.string.s_nd_digits, it),
                    )
                }

                // An empty or whitespace-only description adds no row.
                DetailItemKind.DESCRIPTION -> if (transaction.description.isNotBlank()) list += Text(
                    R.drawable.baseline_comment_24,
                    titleTextProvider = StringResource(R.string.s_description),
                    valueTextProvider = ErrorText(transaction.description),
                )

                // TRANSACTION and EXCHANGE types identify the row by orderId and label it order
                // ID. All other types use uuid with the transaction-ID label. A null id adds no
                // row.
                DetailItemKind.ID -> when (transaction.type) {
                    FiatTransactionType.TRANSACTION, FiatTransactionType.EXCHANGE -> transaction.orderId
                    else -> transaction.uuid
                }.let { id ->
                    id?.let {
                        // This row is marked copyable so the id can be copied from the details
                        // screen.
                        list += Text(
                            R.drawable.baseline_notes_24,
                            titleTextProvider = StringResource(
                                when (transaction.type) {
                                    FiatTransactionType.TRANSACTION, FiatTransactionType.EXCHANGE -> R.string.s_order_id
                                    else -> R.string.s_transaction_id
                                }
                            ),
                            valueTextProvider = ErrorText(it),
                            copyable = true,
                        )
                    }
                }
            }
        }
        // Each call builds and returns a new list.
        return list
    }
}
