/*
 * A serializable event that carries a location request's id, text and metadata (empty by default),
 * is tagged LOCATION_REQUEST, and uses its id as its name.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("locationRequest")
@Serializable
data class LocationRequest(
    @JvmField
    val id: String,
    @JvmField
    val metadata: Map<String, @kotlinx.serialization.Contextual Any?> = emptyMap(),
    @JvmField
    val text: String
) : EventBase(MessageType.LOCATION_REQUEST) {

    override val name: String
        get() = id
}
