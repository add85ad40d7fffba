/*
 * Serializable pair of name and label strings, encoded under an explicit serial name rather than
 * the class name.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.FieldOption")
data class FieldOption(
	val name: String,
	val label: String,
)
