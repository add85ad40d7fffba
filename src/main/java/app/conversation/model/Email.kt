/*
 * Holds a serializable email input field of FieldType.EMAIL, keeping the entered address in email
 * beside its label and placeholder.
 */
package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("email")
@Serializable
data class Email(
    val id: String,
    val name: String,
    val label: String,
    val placeholder: String,
    val email: String
) : ContentBase(
    FieldType.EMAIL
) {
    /**
     * The title reports the id, not the name or the email.
     */
    override val title: String
        get() = id
    override val subtitle: String
        get() = label
}
