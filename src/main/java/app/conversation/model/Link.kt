package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An action that opens uri; isDefault marks the action taken when the message itself is tapped.
 */
@Serializable
@SerialName("link")
data class Link(
    val id: String,
    val metadata: Map<String, @Contextual Any>? = null,
    val text: String,
    val uri: String,
    @SerialName("default") val isDefault: Boolean,
) : EventBase(MessageType.LINK) {
    override val name: String
        get() = id
}
