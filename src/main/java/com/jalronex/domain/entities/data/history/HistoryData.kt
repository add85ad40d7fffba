package com.jalronex.domain.entities.data.history

import com.jalronex.domain.enums.history.HistoryPeriod
import com.google.gson.annotations.SerializedName as b_2

data class HistoryData(
    @b_2("uuid")
    val walletUuid: String,
    @b_2("histories")
    val histories: Map<HistoryPeriod, HistoryPeriodData>
) {

    companion object {

        /**
         * Placeholder with no periods, so a lookup by any HistoryPeriod returns null.
         */
        fun stub(walletUuid: String): HistoryData {
            return HistoryData(
                walletUuid = walletUuid,
                histories = mapOf()
            )
        }

    }

}
