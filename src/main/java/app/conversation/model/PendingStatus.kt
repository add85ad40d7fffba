/*
 * Status payload for a pending message, serialized under the name pending, with an id that
 * defaults to PENDING.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pending")
data class PendingStatus(
    @SerialName("id") override val id: String = "PENDING",
) : MessagePayload(type = StatusType.PENDING) {
    override fun toString(): String = "Pending(id=$id)"
}
