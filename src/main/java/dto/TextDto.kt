/*
 * Outgoing text message, a variant of SendMessageDto with the serial name "text". Metadata and
 * payload are optional and default to null, while role and text are required, and toString prints
 * the object under the name "Text".
 */
package dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("text")
data class TextDto(
    override val role: String,
    override val metadata: Map<String, @Contextual Any>? = null,
    override val payload: String? = null,
    val text: String
): SendMessageDto() {
   // Printed under the short name "Text".
   override fun toString(): String =
       "Text(role=$role, metadata=$metadata, payload=$payload, text=$text)"
}
