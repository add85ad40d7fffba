package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The client (this device's installation) sent along with user and conversation requests.
 */
@Serializable
data class ClientDto(
    @SerialName("id") val userId: String,
    val integrationId: String,
    @SerialName("pushNotificationToken") val token: String? = null,
    val appVersion: String? = null,
    @SerialName("info") val clientInfo: ClientInfoDto? = null,
)
