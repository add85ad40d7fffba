package dates

import java.io.Serializable
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The calendar day of a purchase as the user sees it: the server's UTC instant read in a given zone.
 */
data class PurchaseDate(val date: LocalDate) : Serializable {

    companion object {
        /** [utc] is an ISO-8601 instant such as "2024-05-01T22:30:00Z". */
        fun parse(utc: String, zone: ZoneId): PurchaseDate =
            PurchaseDate(Instant.parse(utc).atZone(zone).toLocalDate())
    }
}
