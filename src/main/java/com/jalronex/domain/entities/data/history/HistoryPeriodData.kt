package com.jalronex.domain.entities.data.history

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as b_2

/**
 * Nothing here ties from, to, the balances or balanceList together, and balanceList may be empty.
 */
data class HistoryPeriodData(
    /**
     * Balance changes within the period.
     */
    @b_2("balanceChanges")
    val balanceList: List<Balance>,
    @b_2("from")
    val from: DateTime,
    @b_2("to")
    val to: DateTime,
    /**
     * Balance at the beginning of the period.
     */
    @b_2("balanceOfStartOfPeriod")
    val balanceStart: Double,
    /**
     * Balance at the end of the period.
     */
    @b_2("balanceOfEndOfPeriod")
    val balanceEnd: Double
) {

    data class Balance(
        @b_2("amount")
        val amount: Double,
        @b_2("dateTime")
        val timeWrapper: DateTime
    )

}
