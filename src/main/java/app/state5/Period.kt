/*
 * List item pairing a title string id with a history period.
 */
package app.state5

import com.jalronex.domain.enums.history.HistoryPeriod

data class Period(
    val titleStringId: Int,
    val historyPeriod: HistoryPeriod,
) : ListItem
