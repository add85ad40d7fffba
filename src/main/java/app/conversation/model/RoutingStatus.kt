package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = RoutingStatusSerializer::class)
enum class RoutingStatus {
    @SerialName("queued")
    QUEUED,

    @SerialName("assigned")
    ASSIGNED,

    /**
     * Conversation uses this value when routingStatus is absent from the input.
     */
    UNKNOWN
}

/**
 * RoutingStatus is read with UnknownFallbackSerializer, so a status this client does not know
 * reads as UNKNOWN.
 */
@Suppress("UNCHECKED_CAST")
internal object RoutingStatusSerializer :
    kotlinx.serialization.KSerializer<RoutingStatus> by (UnknownFallbackSerializer.fallback as kotlinx.serialization.KSerializer<RoutingStatus>)
