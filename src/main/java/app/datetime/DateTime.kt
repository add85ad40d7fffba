/*
 * Wraps a single Instant and gives it calendar behavior: values come from the current clock, epoch
 * milliseconds or text read through a DateFormat2 mask, and go back out through the same mask or a
 * java.time pattern. Arithmetic and time-of-day changes turn the instant into UTC wall-clock time,
 * adjust that and convert back, so they follow UTC calendar days whatever zone is later used for
 * display. Ordering and subtraction use the instant alone.
 */
package app.datetime

import app.dateformat.DateFormat2
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.number
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import kotlinx.datetime.toLocalDateTime

@OptIn(ExperimentalTime::class)
data class DateTime(
    val instant: Instant
) : Comparable<DateTime> {

    constructor() : this(
        instant = Clock.System.now()
    )

    constructor(epochMilliseconds: Long) : this(
        instant = Instant.fromEpochMilliseconds(epochMilliseconds)
    )

    constructor(
        formatted: String,
        mask: DateFormat2 = DateFormat2.YYYY_MM_DD_HH_MM_SS,
        timeZone: TimeZone = TimeZone.UTC,
    ) : this(
        instant = try {
            val formatter = LocalDateTime.Format(
                MaskFormatter(mask = mask, kind = 1)
            )
            val localDateTime = LocalDateTime.parse(formatted, formatter)
            // The parsed fields are wall-clock time in timeZone, so 10:00 read in a zone two hours
            // ahead of UTC becomes the 08:00 UTC instant.
            localDateTime.toInstant(timeZone)
        } catch (e: Exception) {
            // Any exception, such as text that does not match the mask, ends here and gives epoch
            // zero, which callers cannot tell apart from a real value at that instant.
            Instant.fromEpochMilliseconds(0)
        }
    )

    /**
     * Converts to wall-clock time in timeZone and prints it with the mask's pattern; fields the
     * mask lacks, such as seconds, are left out of the text.
     */
    fun format2(
        timeZone: TimeZone = TimeZone.UTC,
        mask: DateFormat2 = DateFormat2.YYYY_MM_DD_HH_MM_SS,
    ): String {
        val formatter = LocalDateTime.Format(
            MaskFormatter(mask = mask, kind = 0)
        )
        return toLocalDateTime(timeZone).format(formatter)
    }

    /** format2 with its defaults: UTC, in [format] (the server's plain form unless given). */
    fun formatDefault(format: DateFormat2 = DateFormat2.YYYY_MM_DD_HH_MM_SS): String =
        format2(mask = format)

    /** Like formatDefault, with month and day names (if the mask has any) in [locale]. */
    fun formatLocalized(locale: Locale, format: DateFormat2): String =
        toLocalDateTime(TimeZone.UTC).toJavaLocalDateTime()
            .format(DateTimeFormatter.ofPattern(format.pattern, locale))

    /** A null number of days leaves the date as it is. */
    fun plusDays(days: Int?): DateTime = plus(days = days)

    /** This time [minutes] later (earlier when negative). */
    fun plusMinutes(minutes: Int): DateTime = plus(minutes = minutes)

    fun withHour(hour: Int): DateTime = withTime(hour = hour)

    /**
     * Uses a fixed pattern of day, full month name and year whatever mask the rest of the class
     * uses, with the month name in locale.
     */
    fun formatLongDate(
        timeZone: TimeZone = TimeZone.UTC,
        locale: Locale,
    ): String {
        val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy").withLocale(locale)
        val localDateTime = toLocalDateTime(timeZone).toJavaLocalDateTime()
        return localDateTime.format(formatter)
    }

    /**
     * Since the data class holds only the instant, a zero result here matches equals.
     */
    override operator fun compareTo(other: DateTime): Int = instant.compareTo(other.instant)

    /** The time from [other] to this one (negative when [other] is later). */
    operator fun minus(other: DateTime): kotlin.time.Duration = instant - other.instant

    /**
     * Keeps the UTC calendar date and replaces only the given fields; the rebuilt LocalDateTime
     * has no fractional second, so any sub-second part is lost even when all three arguments are
     * null.
     */
    fun withTime(
        hour: Int? = null,
        minute: Int? = null,
        second: Int? = null,
    ): DateTime {
        val timeZone = TimeZone.UTC
        val currentDate = toLocalDateTime(timeZone)
        return DateTime(
            instant = LocalDateTime(
                currentDate.year,
                currentDate.month.number,
                currentDate.dayOfMonth,
                hour ?: currentDate.hour,
                minute ?: currentDate.minute,
                second ?: currentDate.second
            ).toInstant(timeZone)
        )
    }

    fun toLocalDateTime(timeZone: TimeZone): LocalDateTime {
        return instant.toLocalDateTime(timeZone)
    }

    fun toEpochMillis() : Long {
        return instant.toEpochMilliseconds()
    }

    /**
     * Applies the non-null amounts in fixed order, years through seconds, with java.time clamping
     * to month end: from the 31st, months = 1 into a 30-day month gives the 30th, and days = 1
     * then gives the 1st of the month after.
     */
    fun plus(
        years: Int? = null,
        months: Int? = null,
        days: Int? = null,
        hours: Int? = null,
        minutes: Int? = null,
        seconds: Int? = null,
    ): DateTime {
        val dateTimeZone = TimeZone.UTC
        val currentValue = toLocalDateTime(dateTimeZone).toJavaLocalDateTime()
        val newValue = currentValue
            .let { if (years != null) it?.plusYears(years.toLong()) ?: it else it }
            .let { if (months != null) it?.plusMonths(months.toLong()) ?: it else it }
            .let { if (days != null) it?.plusDays(days.toLong()) ?: it else it }
            .let { if (hours != null) it?.plusHours(hours.toLong()) ?: it else it }
            .let { if (minutes != null) it?.plusMinutes(minutes.toLong()) ?: it else it }
            .let { if (seconds != null) it?.plusSeconds(seconds.toLong()) ?: it else it }

        return DateTime(instant = newValue.toKotlinLocalDateTime().toInstant(dateTimeZone))
    }

    /**
     * Negates each given amount and reuses plus, so month-end clamping makes it no exact inverse:
     * the 31st plus one month gives the 30th of a 30-day month, and minus one month then gives the
     * 30th.
     */
    fun minus(
        years: Int? = null,
        months: Int? = null,
        days: Int? = null,
        hours: Int? = null,
        minutes: Int? = null,
        seconds: Int? = null,
    ): DateTime {
        return plus(
            years = years?.let { -it },
            months = months?.let { -it },
            days = days?.let { -it },
            hours = hours?.let { -it },
            minutes = minutes?.let { -it },
            seconds = seconds?.let { -it },
        )
    }

    /**
     * Unlike the rest of the class, compares calendar dates in the device's default zone, so near
     * midnight the result can differ from a UTC comparison.
     */
    fun isToday(): Boolean = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date == this.toLocalDateTime(TimeZone.currentSystemDefault()).date

    /** Days, then minutes, later: the staking dates (an end date is the start plus the period and 59 minutes); the auth lock passes minutes alone. */
    fun plusDaysMinutes(days: Int? = null, minutes: Int? = null): DateTime = plus(days = days, minutes = minutes)

    companion object {
        fun formatDefault(date: DateTime, format: DateFormat2 = DateFormat2.YYYY_MM_DD_HH_MM_SS): String =
            date.formatDefault(format)

        /** The [date] days, hours and minutes later, for callers that pass the date first. */
        fun plusDaysMinutes(date: DateTime, days: Int?, hours: Int? = null, minutes: Int? = null): DateTime =
            date.plus(days = days, hours = hours, minutes = minutes)
    }

    /** Milliseconds since the epoch. */
    val millis: Long get() = instant.toEpochMilliseconds()
}
