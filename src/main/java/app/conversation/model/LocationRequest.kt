package app.conversation.model

import Yq.g_2
import Yq.h_2

@g_2("locationRequest")
@h_2
data class LocationRequest(
    @JvmField
    val id: String,
    @JvmField
    val metadata: Map<String, Any?> = emptyMap(),
    @JvmField
    val text: String
) : EventBase(MessageType.LOCATION_REQUEST) {

    /**
     * The id doubles as the name; text plays no part in it.
     */
    override fun getName(): String {
        return id
    }
}
