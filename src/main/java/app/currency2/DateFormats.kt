package app.currency2

import com.jalronex.application.R

import app.datetime.DateTime
import kotlinx.datetime.DatePeriod
import datetime.DateUnits
import dates.PurchaseDate
import datetime.TimeZones
import datetime.plusPeriod
import datetime.plusUnits
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.keyboard.TextResolver
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateFormats {
    /**
     * The month abbreviation follows the locale passed to withLocale; the period after MMM is a
     * literal character.
     */
    private val shortFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd MMM. yyyy - HH:mm")

    fun formatDateTime(dateTime: DateTime, locale: Locale): String {
        // The instant is converted in the system default time zone, so the same value can show a
        // different day or hour on devices in other zones.
        return dateTime.toLocalDateTime(TimeZones.systemDefault())
            .let { shortFormatter.withLocale(locale).format(it.localDateTime) }
    }

    private val longFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd MMMM yyyy")

    fun relativeDateLabel(date: PurchaseDate, locale: Locale): TextResolver {

        // Today and yesterday come from the device clock and zone, so the labels shift at local
        // midnight.
        val today = DateTime().toLocalDateTime(TimeZones.systemDefault()).date()

        // One day before today
        val yesterday = with(DatePeriod()) {
            if (totalMonths.rem(12).toInt() != Int.MIN_VALUE) {
                today.plusPeriod(
                    DatePeriod(
                        years = -(totalMonths / 12).toInt(),
                        months = -(totalMonths.rem(12)).toInt(),
                        days = -1
                    )
                )
            } else {
                today
                    .plusUnits(-(totalMonths / 12).toInt().toLong(), DateUnits.years)
                    .plusUnits(-(totalMonths.rem(12)).toInt().toLong(), DateUnits.months)
                    .plusUnits(-1L, DateUnits.days)
            }
        }

        return when (date) {
            today -> StringResource(R.string.general_today)
            yesterday -> StringResource(R.string.general_yesterday)
            else -> {
                // Dates other than today or yesterday show the full month name in the given
                // locale.
                val formatter = longFormatter.withLocale(locale)
                ErrorText(formatter.format(date.localDate))
            }
        }
    }
}
