/*
 * Holds one log entry; dateTime defaults to its construction time.
 */
package app.dispatch7

import java.util.Date

data class LogMessage(

    val kind: LogKind,

    val message: String,

    val dateTime: Date = Date()

)
