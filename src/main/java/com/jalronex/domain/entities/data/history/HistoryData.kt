/*
 * Holds a wallet's balance history, deserialized through Gson field names and keyed by period,
 * along with a factory for an empty placeholder.
 */
package com.jalronex.domain.entities.data.history

import com.jalronex.domain.enums.history.HistoryPeriod
import com.google.gson.annotations.SerializedName

data class HistoryData(
    @SerializedName("uuid")
    val walletUuid: String,
    @SerializedName("histories")
    val histories: Map<HistoryPeriod, HistoryPeriodData>
) {

    companion object {

        /**
         * Builds an instance with an empty period map, so lookups for any period of this wallet
         * find no entry.
         */
        fun stub(walletUuid: String): HistoryData {
            return HistoryData(
                walletUuid = walletUuid,
                histories = mapOf()
            )
        }

    }

}
