/*
 * Holds a form's values by field key, where values may be null and fields default to empty.
 */
package messaging.conversation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.messaging.android.internal.conversationscreen.cache.StoredForm")
data class StoredForm(
    val formId: String,
    val fields: Map<String, String?> = mutableMapOf(),
)
