/*
 * Models a postback event, serialized under the name postback, whose event name is its id.
 */
package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("postback")
data class Postback (
    val id: String,
    val metadata: Map<String, @Contextual Any> = emptyMap(),
    val text: String,
    val payload: String,
    val isLoading: Boolean
) : EventBase(MessageType.POSTBACK) {
    /**
     * Exposes id as the EventBase name.
     */
    override val name: String
        get() = id
}
