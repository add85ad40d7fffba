/*
 * Holds nine message fields in a data class, so two instances are equal when every field matches.
 * The secondary constructor fills them from a ConversationItem.
 */
package app.conversation.model

import java.time.LocalDateTime

/**
 * Lightweight projection of a message containing only its essential fields.
 */
data class EssentialMessageData(
    val id: String,
    val author: Author,
    val status: MessagePayload,
    val received: LocalDateTime,
    val created: LocalDateTime?,
    val content: MessageContent,
    val metadata: Map<String, Any>?,
    val sourceId: String?,
    val localId: String,
) {
    /**
     * Takes each field from the same-named property of the ConversationItem, so created, metadata
     * and sourceId stay null when they are null there.
     */
    constructor(message: ConversationItem) : this(
        id = message.id,
        author = message.author,
        status = message.status,
        received = message.received,
        created = message.created,
        content = message.content,
        metadata = message.metadata,
        sourceId = message.sourceId,
        localId = message.localId,
    )
}
