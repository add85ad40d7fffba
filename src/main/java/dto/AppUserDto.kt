/*
 * Describes an app user as a serializable data class; the serial key "_id" maps to id, and each
 * properties value goes through a contextually registered serializer.
 */
package dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.AppUserDto")
data class AppUserDto(
    @SerialName("_id") val id: String,
    val userId: String?,
    val givenName: String?,
    val surname: String?,
    val email: String?,
    val locale: String?,
    val signedUpAt: String?,
    val clients: List<ClientDto>,
    val pendingClients: List<ClientDto>,
    val properties: Map<String, @Contextual Any>
)
