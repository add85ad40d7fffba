/*
 * Immutable display model for one fiat transaction row. Its hashCode and toString are written out
 * by hand and include a statusId component that is always null, while equality stays the
 * data-class comparison of the declared properties.
 */
package app.actions3

import com.jalronex.domain.enums.fait.transaction.FiatTransactionStatus
import com.jalronex.domain.enums.fait.transaction.FiatTransactionType

data class Item(
    val isActive: Boolean,
    val iconId: Int,
    val typeTitleId: Int,
    val time: String,
    val amountFiat: String,
    val amount: String?,
    val status: FiatTransactionStatus?,
    val transactionUuid: String,
    val scenario: FiatTransactionType,
    val statusText: Int?
) {
    /** The row's identity for the list's diffing: its transaction. */
    val id: String get() = transactionUuid

    // statusId is always null and still counts as a component
    override fun hashCode(): Int {
        // Combines the same fields that equals compares with the usual 31 multiplier, so equal
        // items hash equally; nullable fields add 0 when null.
        var result = isActive.hashCode()
        result = 31 * result + iconId.hashCode()
        result = 31 * result + typeTitleId.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + amountFiat.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        // Stands for the statusId slot: multiplying with nothing added is the same as adding a
        // null's 0, which keeps the hash in step with the field order in toString.
        result = 31 * result
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + transactionUuid.hashCode()
        result = 31 * result + scenario.hashCode()
        result = 31 * result + (statusText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Item(isActive=$isActive, iconId=$iconId, typeTitleId=$typeTitleId, time=$time, " +
            "amountFiat=$amountFiat, amount=$amount, statusId=null, status=$status, " +
            "transactionUuid=$transactionUuid, scenario=$scenario, statusText=$statusText)"
}
