/*
 * Builds a monitoring event for a risk event and passes it to the logger's dispatcher, which turns
 * eligible events into log entries and sends them from a coroutine. The risk event's ordinal
 * chooses both the level and which property set is recorded, and null properties are dropped. The
 * dispatcher's metadata is merged into each entry, with CORRELATION_ID moved into the entry's
 * context. hashStep combines a hash with a string through HashCodes.combine using the constant 31.
 */
package app.support

// Library code that R8 merged into CloseAccountScreenKt.kt (no project caller): kept verbatim, out of the build.


fun hashStep(hash: Int, value: String): Int = HashCodes.combine(hash, 31, value)

fun logRiskEvent(
    logger: RiskLogger,
    riskEvent: com.garvatro.risk.z_2,
    block: Double? = null,
    deviceDataPersist: Double? = null,
    fpLoad: Double? = null,
    fpPublish: Double? = null,
    deviceSessionId: String? = null,
    fpRequestId: String? = null,
    error: com.garvatro.risk.D_2? = null
) {
    val eventType = riskEvent.a
    // Null durations count as zero in the total: block 1.5 and fpLoad 2.0 with the rest null give
    // 3.5.
    val durations = arrayOf(block, deviceDataPersist, fpLoad, fpPublish)
    var total = 0.0
    for (duration in durations) {
        total += duration ?: 0.0
    }
    val timezone = TimeZone.getDefault().id
    val configuration = logger.configuration
    // The masked key keeps the first 8 and last 6 characters of the literal with eight asterisks
    // between them.
    val maskedPublicKey = "pk_sbox_your_public_key".take(8) + "********" +
        "pk_sbox_your_public_key".takeLast(6)
    // Lowercasing with Locale.ROOT keeps the tag independent of the device locale.
    val environment = configuration.b.name.lowercase(Locale.ROOT)
    val ddTags = Strings.concat("team:prism,service:prism.risk.android,version:2.3.0,env:", environment)
    val framesMode = false
    // Ordinals 1 and 3 log at INFO, 0 at WARN, and 2 and 4 at ERROR; any other ordinal throws.
    val level = when (riskEvent.ordinal) {
        0 -> MonitoringLevel.WARN
        1 -> MonitoringLevel.INFO
        2 -> MonitoringLevel.ERROR
        3 -> MonitoringLevel.INFO
        4 -> MonitoringLevel.ERROR
        else -> throw NoWhenBranchMatchedException()
    }
    // Only the events with ordinals 0, 2 and 4 carry error details.
    val rawProperties: Map<String, Any?> = when (riskEvent.ordinal) {
        // These events record fpRequestId and deviceSessionId instead of the error fields.
        1, 3 -> mapOf(
            "Block" to block,
            "DeviceDataPersist" to deviceDataPersist,
            "FpLoad" to fpLoad,
            "FpPublish" to fpPublish,
            "Total" to total,
            "EventType" to eventType,
            "FramesMode" to framesMode,
            "MaskedPublicKey" to maskedPublicKey,
            "ddTags" to ddTags,
            "RiskSDKVersion" to "2.3.0",
            "Timezone" to timezone,
            "FpRequestId" to fpRequestId,
            "DeviceSessionId" to deviceSessionId
        )
        0, 2, 4 -> mapOf(
            "Block" to block,
            "DeviceDataPersist" to deviceDataPersist,
            "FpLoad" to fpLoad,
            "FpPublish" to fpPublish,
            "Total" to total,
            "EventType" to eventType,
            "FramesMode" to framesMode,
            "MaskedPublicKey" to maskedPublicKey,
            "ddTags" to ddTags,
            "RiskSDKVersion" to "2.3.0",
            "Timezone" to timezone,
            "ErrorMessage" to error?.b,
            "ErrorType" to error?.d,
            "ErrorReason" to error?.a,
            "InnerExceptionType" to error?.e
        )
        else -> throw NoWhenBranchMatchedException()
    }
    // Removing null values means optional arguments left null and absent error fields do not
    // appear in the event.
    val properties = rawProperties.filterValues { it != null }.mapValues { it.value!! }

    val events = arrayOf(com.garvatro.risk.l(level, properties, eventType))
    val dispatcher = logger.dispatcher
    // Only the dispatcher's eventLogger is visited, and nothing is sent when it is null.
    for (eventLogger in listOfNotNull(null, dispatcher.eventLogger)) {
        val metadata = dispatcher.metadata
        val copies = events.copyOf()
        val loggable = ArrayList<com.garvatro.risk.l>()
        for (event in copies) {
            // An event is kept when its level is at or below INFO in MonitoringLevel declaration
            // order.
            if (event.a <= MonitoringLevel.INFO) {
                loggable.add(event)
            }
        }
        if (loggable.isNotEmpty()) {
            val client = eventLogger.client
            val entries = ArrayList<LogEntry>()
            for (event in loggable) {
                val logMetadata = client.metadataHolder.value as LogMetadata
                var entry: LogEntry? = null
                // The status comes from the level's ordinal. Ordinal 3 yields null, and such
                // events produce no entry.
                val status = when (event.a.ordinal) {
                    0 -> "error"
                    1 -> "warn"
                    2 -> "info"
                    3 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                if (status != null) {
                    val id = UUID.randomUUID().toString()
                    // Timestamps have millisecond precision and a numeric zone offset such as
                    // +0000. They are formatted with Locale.ROOT, using a new formatter per event.
                    val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ", Locale.ROOT)
                    val correlationId = metadata["CORRELATION_ID"] as String?
                    val remaining = if (correlationId != null) {
                        // CORRELATION_ID goes into the LogContext and is left out of the merged
                        // properties.
                        metadata.filterKeys { it != "CORRELATION_ID" }
                    } else {
                        metadata
                    }
                    val context = LogContext(correlationId, status)
                    val name = "com.garvatro.risk." + event.d
                    val time = sdf.format(event.c)
                    // On a key clash, the dispatcher's metadata value replaces the event's
                    // property.
                    val eventProperties = event.b + remaining
                    val payload = LogPayload(
                        logMetadata.name,
                        logMetadata.version,
                        logMetadata.identifier,
                        logMetadata.environment,
                        logMetadata.platform,
                        logMetadata.osVersion,
                        eventProperties
                    )
                    entry = LogEntry(id, name, time, payload, context)
                }
                if (entry != null) {
                    entries.add(entry)
                }
            }
            if (entries.isNotEmpty()) {
                // The send runs in the client's coroutine scope, so this function returns before
                // delivery; the batch holds every entry built above.
                client.scope.value.launch {
                    client.send(entries)
                }
            }
        }
    }
}

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.launch
import logevents.LogContext
import logevents.LogEntry
import logevents.LogPayload
import monitoring.LogMetadata
import monitoring.MonitoringLevel
import risklog.RiskLogger
import util.HashCodes
import util.Strings
