/*
 * Carries a session id, a Long timestamp and extra custom keys for an event.
 */
package events

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any>,
)
