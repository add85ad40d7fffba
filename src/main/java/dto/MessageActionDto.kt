package dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An action attached to a message (link, postback, reply, buy, share, location request, webview).
 */
@Serializable
data class MessageActionDto(
    @SerialName("_id") val id: String,
    val type: String,
    val text: String? = null,
    val uri: String? = null,
    val default: Boolean? = null,
    val iconUrl: String? = null,
    val payload: String? = null,
    val amount: Long? = null,
    val currency: String? = null,
    val state: String? = null,
    val size: String? = null,
    val fallback: String? = null,
    val openOnReceive: Boolean? = null,
    val metadata: Map<String, @Contextual Any>? = null,
)
