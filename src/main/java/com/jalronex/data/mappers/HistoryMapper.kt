/*
 * Converts a wallet's balance history between the domain form and a database row that holds every
 * period in one JSON string. Writing builds a WrapperForDb for each period, with times as epoch
 * milliseconds, and serializes the whole map with the injected Gson. Reading parses the string
 * back into the same wrappers and rebuilds DateTime values from those milliseconds.
 */
package com.jalronex.data.mappers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalronex.domain.entities.data.history.HistoryData
import com.jalronex.domain.entities.data.history.HistoryPeriodData
import com.jalronex.domain.entities.database.history.DbHistoryData
import com.jalronex.domain.enums.history.HistoryPeriod
import app.datetime.DateTime
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import com.google.gson.annotations.SerializedName as JsonFieldName

class HistoryMapper(private val gson: Gson) {

    fun map(data: HistoryData) = DbHistoryData(
        walletUuid = data.walletUuid,
        historySource = gson.toJson(
            data.histories
                .map {
                    // Each period becomes a wrapper. For example, a balance of 5.0 at 1000 ms is
                    // stored as {"a":5.0,"d":1000}, and the period bounds go under "f" and "t".
                    it.key to WrapperForDb(
                        balanceList = it.value.balanceList.map { history ->
                            WrapperForDb.Balance(
                                amount = history.amount,
                                timeInMillis = history.timeWrapper.toEpochMillis()
                            )
                        },
                        balanceStart = it.value.balanceStart,
                        balanceEnd = it.value.balanceEnd,
                        fromTimeInMillis = it.value.from.toEpochMillis(),
                        toTimeInMillis = it.value.to.toEpochMillis()
                    )
                }.toMap()
        )
    )

    fun map(data: DbHistoryData): HistoryData {
        // The type token keeps the generic map type at runtime, so Gson builds HistoryPeriod keys
        // and WrapperForDb values.
        val type = object : TypeToken<Map<HistoryPeriod, WrapperForDb>>() {}.type
        // An empty source, a null parse result and any parse exception all give an empty map, so
        // unreadable JSON yields a wallet with no histories instead of an error.
        val historyDbSource: Map<HistoryPeriod, WrapperForDb> = if (data.historySource.isNotEmpty()) {
            try {
                gson.fromJson<Map<HistoryPeriod, WrapperForDb>>(data.historySource, type)
                    ?: mapOf()
            } catch (e: Exception) {
                mapOf()
            }
        } else {
            mapOf()
        }
        // Each period is converted in its own coroutine and the results are collected into a map
        return HistoryData(
            walletUuid = data.walletUuid,
            histories = runBlocking {
                // runBlocking holds the calling thread until every period is converted, and
                // awaitAll keeps the source order for toMap.
                historyDbSource
                    .map { response ->
                        async {
                            response.key to HistoryPeriodData(
                                balanceList = response.value.balanceList.map { history ->
                                    HistoryPeriodData.Balance(
                                        amount = history.amount,
                                        timeWrapper = DateTime(history.timeInMillis)
                                    )
                                },
                                from = DateTime(response.value.fromTimeInMillis),
                                to = DateTime(response.value.toTimeInMillis),
                                balanceStart = response.value.balanceStart,
                                balanceEnd = response.value.balanceEnd,
                            )
                        }
                    }.awaitAll()
                    .toMap()
            }
        )
    }

    /**
     * In JSON these fields use the annotated letters rather than the property names, and changing
     * a letter stops rows written earlier from matching this field.
     */
    data class WrapperForDb(
        @JsonFieldName("l") val balanceList: List<Balance>,
        @JsonFieldName("f") val fromTimeInMillis: Long,
        @JsonFieldName("t") val toTimeInMillis: Long,
        @JsonFieldName("s") val balanceStart: Double,
        @JsonFieldName("e") val balanceEnd: Double,
    ) {
        data class Balance(
            @JsonFieldName("a") val amount: Double,
            @JsonFieldName("d") val timeInMillis: Long
        )
    }
}
