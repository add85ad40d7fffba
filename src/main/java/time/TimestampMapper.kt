package time

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Turns the server's timestamps (epoch seconds, with a fraction) into local date-times.
 */
object TimestampMapper {
    fun toLocalDateTime(epochSeconds: Double?): LocalDateTime? {
        epochSeconds ?: return null
        val millis = (epochSeconds * 1000).toLong()
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
    }
}
