package com.jalronex.domain.entities.data.history

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

/**
 * Nothing here ties from, to, the balances or balanceList together, and balanceList may be empty.
 */
data class HistoryPeriodData(
    /**
     * Balance changes within the period.
     */
    @SerializedName("balanceChanges")
    val balanceList: List<Balance>,
    @SerializedName("from")
    val from: DateTime,
    @SerializedName("to")
    val to: DateTime,
    /**
     * Balance at the beginning of the period.
     */
    @SerializedName("balanceOfStartOfPeriod")
    val balanceStart: Double,
    /**
     * Balance at the end of the period.
     */
    @SerializedName("balanceOfEndOfPeriod")
    val balanceEnd: Double
) {

    data class Balance(
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("dateTime")
        val timeWrapper: DateTime
    )

}
