/*
 * Cached screen state for one conversation: unsent composer text plus stored forms, defaulting to
 * empty text and no forms.
 */
package messaging.conversation.cache

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence")
data class MessagingUIPersistence(
    val conversationId: String,
    val composerText: String = "",
    val forms: Map<String, StoredForm> = mutableMapOf()
)
