/*
 * FORM_RESPONSE message content serialized as "formResponse", pairing the quoted message's id with
 * a list of field contents.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("formResponse")
data class FormResponse(
	val quotedMessageId: String,
	val fields: List<ContentBase>,
) : MessageContent(ContentType.FORM_RESPONSE)
