package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = UnknownFallbackSerializer::class)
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
