/*
 * Models debug log entries for network requests, network responses and socket traffic as a sealed
 * hierarchy, so code that handles them can match on every kind. Each subclass fixes its LogType in
 * the superclass call, and each entry stamps its creation time in milliseconds by default. getName
 * gives a short label, and toString renders multi-line text. Only Request and Response start that
 * text with the formatted date from getDate. Entries implement Serializable, so they can go
 * through Java serialization.
 */
package com.jalronex.domain.entities.data.log

import com.jalronex.domain.enums.debug.LogType
import app.dateformat.DateFormat2 as DateFormat
import java.io.Serializable
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.toLocalDateTime

/**
 * timeInMillis defaults to the wall-clock time when the constructor runs. No subclass passes its
 * own value, so each entry records the moment it was created.
 */
sealed class LogData(
    val logType: LogType,
    val timeInMillis: Long = System.currentTimeMillis()
) : Serializable {

    abstract fun getName(): String

    /**
     * Formats [timeInMillis] in the system time zone.
     */
    @OptIn(ExperimentalTime::class, FormatStringsInDatetimeFormats::class)
    fun getDate(): String {
        // Converts the epoch milliseconds to a local time in the device's current zone, so the
        // same entry can print differently if the zone changes.
        val instant = Instant.fromEpochMilliseconds(timeInMillis)
        val timeZone = TimeZone.currentSystemDefault()
        val mask = DateFormat.HH_MM_SS_DD_MM_YYYY
        // The formatter is rebuilt from the mask's pattern on every call.
        val format = LocalDateTime.Format { byUnicodePattern(mask.pattern) }
        return instant.toLocalDateTime(timeZone).format(format)
    }

    class Request(
        val method: String,
        val url: String,
        val headerList: List<Pair<String, String>>,
        val body: String?
    ) : LogData(logType = LogType.NETWORK) {

        override fun getName(): String {
            return "Request"
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(getDate())
            builder.append("\nRequest\n")
            builder.append(method)
            // The arrow follows the method directly, for example GET--> with the URL on the next
            // line.
            builder.append("-->\n")
            builder.append(url)
            builder.append("\n")
            headerList.forEach {
                builder.append(it.first)
                builder.append(": ")
                builder.append(it.second)
                builder.append("\n")
            }
            // A null body adds nothing, while an empty body still adds a blank line.
            body?.let { b ->
                builder.append(b)
                builder.append("\n")
            }
            return builder.toString()
        }

    }

    class Response(
        val code: Int,
        val method: String,
        val url: String,
        val headerList: List<Pair<String, String>>,
        val body: String?
    ) : LogData(logType = LogType.NETWORK) {

        override fun getName(): String {
            return "Response"
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(getDate())
            // Response puts the arrow before the status and then the method, for example <--404
            // GET.
            builder.append("\nResponse\n<--")
            builder.append(code)
            builder.append(" ")
            builder.append(method)
            builder.append("\n")
            builder.append(url)
            builder.append("\n")
            headerList.forEach {
                builder.append(it.first)
                builder.append(": ")
                builder.append(it.second)
                builder.append("\n")
            }
            body?.let { b ->
                builder.append(b)
                builder.append("\n")
            }
            return builder.toString()
        }

    }

    class Socket(val text: String) : LogData(logType = LogType.SOCKET) {

        override fun getName(): String {
            return "Socket"
        }

        /**
         * Socket text carries no date, unlike Request and Response.
         */
        override fun toString(): String {
            return "Socket\n${text}"
        }

    }

    /**
     * The class name shadows the enum, so the enum type is written fully qualified.
     */
    class SocketState(val state: com.jalronex.domain.enums.socket.SocketState) : LogData(logType = LogType.SOCKET_STATE) {

        override fun getName(): String {
            return "Socket State"
        }

        override fun toString(): String {
            return "Socket State: ${state}"
        }

    }

    class SocketMessage(val topic: String, val message: String) :
        LogData(logType = LogType.SOCKET) {

        override fun getName(): String {
            return "Socket Message"
        }

        override fun toString(): String {
            return "Socket Message\nTopic: $topic\n$message"
        }

    }

}
