/*
 * Extension helpers that turn a history period into a start timestamp, format epoch milliseconds
 * as a localized date, and build a localized card type label.
 */
package app.support

import com.jalronex.application.R

import app.datetime.DateTime
import com.garvatro.components.interfaces.model.CardTypeName
import com.jalronex.domain.enums.history.HistoryPeriod
import localisation.ResourceProvider
import java.util.Date
import java.util.Locale

fun HistoryPeriod.periodDuration(): Long {
    // Day and week periods pass null to withTime, and longer periods pass 0, before the period is
    // subtracted.
    val start = DateTime().withTime(if (isDayOrWeek()) null else 0)
    // The when must cover every HistoryPeriod value; the result is a timestamp, not a length:
    // MONTH gives one month before start in epoch milliseconds, minus 1.
    return (when (this) {
        HistoryPeriod.DAY -> start.minus(days = 1)
        HistoryPeriod.WEEK -> start.minus(days = 7)
        HistoryPeriod.MONTH -> start.minus(months = 1)
        HistoryPeriod.QUARTER -> start.minus(months = 3)
        HistoryPeriod.HALF_OF_YEAR -> start.minus(months = 6)
        HistoryPeriod.YEAR -> start.minus(years = 1)
        HistoryPeriod.FIVE_YEARS -> start.minus(years = 5)
    }).toEpochMillis() - 1
}

fun Long.formatDate(): String {
    // A new formatter is built on each call; fixing it to UTC keeps the shown day from shifting
    // with the device's time zone.
    val formatter =
        android.icu.text.DateFormat.getInstanceForSkeleton("yMMMd", Locale.getDefault()).apply { timeZone = android.icu.util.TimeZone.getTimeZone("UTC") }
    return formatter.format(Date(this))
}

fun CardTypeName.cardTypeLabel(resourceProvider: ResourceProvider): String {
    return when (this) {
        CardTypeName.Charge -> resourceProvider.getString(R.string.card_type_Charge)
        CardTypeName.Credit -> resourceProvider.getString(R.string.card_type_Credit)
        CardTypeName.Debit -> resourceProvider.getString(R.string.card_type_Debit)
        CardTypeName.DeferredDebit -> resourceProvider.getString(R.string.card_type_DeferredDebit)
        CardTypeName.Prepaid -> resourceProvider.getString(R.string.card_type_Prepaid)
    }.run {
        // The localized type name is the argument formatted into the card_type_label string.
        resourceProvider.getFormattedString(this, resourceId = R.string.card_type_label)
    }
}

/** [periodDuration] in the form the compiled callers use: `DateAndPeriodUtils.periodDuration(period)`. */
object DateAndPeriodUtils {
    @JvmStatic
    fun periodDuration(period: HistoryPeriod): Long = period.periodDuration()
}
