package app.support2

import app.ui.status.statusLabelId
import com.jalronex.domain.enums.transaction.TransactionStatus

/** The call form of [String.ellipsizeMiddle] with the text as argument (the transaction detail rows). */
fun ellipsizeMiddle(text: String): String = text.ellipsizeMiddle()

/**
 * The string id of a transaction's status label in the detail rows. limitOrder names the
 * exchange order rows' call; they read the same labels.
 */
@Suppress("UNUSED_PARAMETER")
fun getStatusLabelRes(status: TransactionStatus, limitOrder: Boolean = false): Int = statusLabelId(status, false)

/** The fiat detail rows' call form of [formatConvertedAmount]: this amount in the rate's target currency. */
fun Double.formatConvertedAmount(rateData: com.jalronex.domain.entities.data.rate.RateData): String =
    formatConvertedAmount(this, rateData)
