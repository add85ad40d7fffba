package dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to a form, as sent by the user: the answered fields and the id of the form message
 * it answers. As a SendMessageDto subtype it is tagged "formResponse".
 */
@Serializable
@SerialName("formResponse")
data class FormDto(
    override val role: String,
    override val metadata: Map<String, @Contextual Any>? = null,
    override val payload: String? = null,
    val fields: List<MessageFieldDto>,
    val quotedMessageId: String,
) : SendMessageDto()
