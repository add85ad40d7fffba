/*
 * Models a reply event serialized under the name reply, with an optional icon URL; its event name
 * is its id.
 */
package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("reply")
data class Reply(
    val id: String,
    val metadata: Map<String, @Contextual Any> = emptyMap(),
    val text: String,
    val iconUrl: String?,
    val payload: String
) : EventBase(MessageType.REPLY) {
    override val name: String
        get() = id
}
