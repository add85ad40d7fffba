/*
 * Exchange event whose only value is a HistoryPeriod, held as period.
 */
package app.exchange8

import com.jalronex.domain.enums.history.HistoryPeriod

data class ChangePeriodEvent(val period: HistoryPeriod) : ExchangeEvent
