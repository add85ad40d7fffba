/*
 * Builds date text for transaction screens. formatDateTime prints an instant in the device time
 * zone with a fixed short pattern. relativeDateLabel returns string resources for today and
 * yesterday, and for any other date the long localized date wrapped in ErrorText. The shared
 * formatters are only specialised per call through withLocale, which returns a new formatter.
 */
package app.currency2

import com.jalronex.application.R

import app.datetime.DateTime
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate as PurchaseDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.keyboard.TextResolver
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.toJavaLocalDateTime

object DateFormats {
    /**
     * Prints day, short month name followed by a literal period, year, then 24-hour time.
     */
    private val shortFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd MMM. yyyy - HH:mm")

    fun formatDateTime(dateTime: DateTime, locale: Locale): String {
        // Converts the instant to wall-clock time in the zone the system reports at call time.
        return dateTime.toLocalDateTime(TimeZone.currentSystemDefault())
            .let { shortFormatter.withLocale(locale).format(it.toJavaLocalDateTime()) }
    }

    private val longFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd MMMM yyyy")

    fun relativeDateLabel(date: PurchaseDate, locale: Locale): TextResolver {

        // Today is taken from the current instant on each call, so labels move at local midnight.
        val today = DateTime().toLocalDateTime(TimeZone.currentSystemDefault()).date

        // One day before today
        val yesterday = with(DatePeriod()) {
            // The default DatePeriod has zero years and months, so this branch runs and yields
            // today minus one day.
            if (months != Int.MIN_VALUE) {
                today.plus(
                    DatePeriod(
                        years = -years,
                        months = -months,
                        days = -1
                    )
                )
            } else {
                today
                    .plus(-years, DateTimeUnit.YEAR)
                    .plus(-months, DateTimeUnit.MONTH)
                    .plus(-1, DateTimeUnit.DAY)
            }
        }

        // Matches by LocalDate equality, checking today before yesterday.
        return when (date) {
            today -> StringResource(R.string.general_today)
            yesterday -> StringResource(R.string.general_yesterday)
            else -> {
                val formatter = longFormatter.withLocale(locale)
                // Any other date uses day, full month name and year in the given locale.
                ErrorText(formatter.format(date.toJavaLocalDate()))
            }
        }
    }

    /** [relativeDateLabel] under the name the transaction lists call it by. */
    fun relativeDateString(date: PurchaseDate, locale: Locale): TextResolver = relativeDateLabel(date, locale)
}
