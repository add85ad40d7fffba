/*
 * Groups a list of rate entries with one history period, and is Java-serializable.
 */
package com.jalronex.domain.entities.data.rate

import com.jalronex.domain.enums.history.HistoryPeriod
import java.io.Serializable

data class RatePeriodData(
    val historyPeriod: HistoryPeriod,
    val rateList: List<RateData>
) : Serializable
