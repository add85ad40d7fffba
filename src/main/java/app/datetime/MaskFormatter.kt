package app.datetime

import app.dateformat.DateFormat2
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern

// Applies the mask's pattern to a date-time format builder; both kinds use the same pattern.
@OptIn(FormatStringsInDatetimeFormats::class)
internal class MaskFormatter(
    private val mask: DateFormat2,
    private val kind: Int,
) : (DateTimeFormatBuilder.WithDateTime) -> Unit {
    override fun invoke(builder: DateTimeFormatBuilder.WithDateTime) {
        // DateTime passes kind 0 from format2 and kind 1 from the parsing constructor. Input text
        // must match the mask pattern exactly.
        when (kind) {
            0 -> builder.byUnicodePattern(mask.pattern)
            else -> builder.byUnicodePattern(mask.pattern)
        }
    }
}
