/*
 * Transaction event carrying the history period the user selected.
 */
package app.state5

import com.jalronex.domain.enums.history.HistoryPeriod

data class PeriodSelectedEvent(val historyPeriod: HistoryPeriod) : TransactionEvent
