/*
 * Serializable share event under the serial name "share"; its name is its id, and metadata values
 * use contextual serializers.
 */
package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("share")
public data class Share(
    val id: String,
    val metadata: Map<String, @Contextual Any> = emptyMap(),
) : EventBase(MessageType.SHARE) {

    override val name: String
        get() = id
}
