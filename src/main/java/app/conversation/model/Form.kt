/*
 * FORM message content serialized as "form", holding a form id, its field contents and whether
 * chat input is blocked.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("form")
data class Form(
	val formId: String,
	val fields: List<ContentBase>,

	val blockChatInput: Boolean
) : MessageContent(ContentType.FORM)
