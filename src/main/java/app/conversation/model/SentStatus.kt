/*
 * Status payload for a sent message, serialized under the name sent, with an id that defaults to
 * SENT.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("sent")
data class SentStatus(
    @SerialName("id") override val id: String = "SENT",
) : MessagePayload(type = StatusType.SENT) {
    override fun toString(): String = "Sent(id=$id)"
}
