package app.conversation.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Paging flags are nullable, so an absent flag stays distinct from false.
 */
@Serializable
 data class MessageList(
    val messages: List<ConversationItem>,
    val hasPrevious: Boolean?,
    val hasNext: Boolean?
) {
    /**
     * The form MessageListSerializer builds it in: seen has one bit per element read, and all three
     * elements are required.
     */
    constructor(seen: Int, messages: List<ConversationItem>?, hasPrevious: Boolean?, hasNext: Boolean?) : this(
        messages.also { if (seen and 7 != 7) throwMissingFieldException(seen, 7, MessageListSerializer.descriptor) }!!,
        hasPrevious,
        hasNext,
    )

    companion object {
        /** The element serializers by index, as MessageListSerializer reads them. */
        val serializers: Array<KSerializer<*>> =
            arrayOf(ListSerializer(ConversationItem.serializer()), Boolean.serializer().nullable, Boolean.serializer().nullable)
    }
}
