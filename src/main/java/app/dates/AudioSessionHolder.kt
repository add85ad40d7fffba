package app.dates

import app.locale.DateLocale
import java.util.Locale

/** The recurring buy's date and frequency texts in the user's language (the buy review's details). */
object AudioSessionHolder {
    /** The date format of the device's language; English (UK) for a language without its own. */
    fun currentDateLocale(): DateLocale = when (Locale.getDefault().language) {
        "es" -> DateLocale.FORMAT_ES
        "fr" -> DateLocale.FORMAT_FR
        "eu" -> DateLocale.FORMAT_EU
        "gl" -> DateLocale.FORMAT_GL
        else -> DateLocale.FORMAT_EN_UK
    }

    /** The day of the month as an English ordinal: 1st, 2nd, 3rd, 4th, ..., 11th to 13th, 21st. */
    fun dayPrefix(day: Int): String = day.toString() + when {
        day % 100 in 11..13 -> "th"
        day % 10 == 1 -> "st"
        day % 10 == 2 -> "nd"
        day % 10 == 3 -> "rd"
        else -> "th"
    }

    /** The day of the month in French: the first is "1er", the others their number. */
    fun elisionPrefix(day: Int): String = if (day == 1) "1er" else day.toString()

    /** The frequency's name as the backend gives it ("MONTHLY"), as a word of the text: "monthly". */
    fun frequencyLabel(value: String): String = value.lowercase(Locale.ROOT)
}
