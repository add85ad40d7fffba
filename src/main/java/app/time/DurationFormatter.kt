package app.time

/** Formats a time left as minutes and seconds, e.g. 65000 ms as "1:05". */
object DurationFormatter {
    fun format(millis: Long): String {
        val seconds = millis.coerceAtLeast(0L) / 1000L
        return "%d:%02d".format(seconds / 60L, seconds % 60L)
    }
}
