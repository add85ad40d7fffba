/*
 * Formats the current time with a shared formatter and replaces "UTC" with "Z".
 */
package app.coroutines3

import java.util.Date

fun currentUtcTimestamp(): String {
    val date = Date()

    val isoInstantFormat =
        DefaultsHolder.formatters.get()

    return isoInstantFormat.format(date).replace("UTC", "Z")
}
