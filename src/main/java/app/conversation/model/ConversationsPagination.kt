package app.conversation.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Represents paginated conversation results
 */
@Serializable
data class ConversationsPagination(
    val conversations: List<Conversation>,
    val hasMore: Boolean,
) {
    /**
     * The form ConversationsPaginationSerializer builds it in: seen has one bit per element read,
     * and both elements are required.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, conversations: List<Conversation?>?, hasMore: Boolean) : this(
        conversations.also { if (seen and 3 != 3) throwMissingFieldException(seen, 3, ConversationsPaginationSerializer.descriptor) } as List<Conversation>,
        hasMore,
    )

    companion object {
        /** The element serializers by index, as ConversationsPaginationSerializer reads and writes them. */
        @Suppress("UNCHECKED_CAST")
        val childSerializers: Array<KSerializer<Any?>> =
            arrayOf(ListSerializer(Conversation.serializer()) as KSerializer<Any?>, Boolean.serializer() as KSerializer<Any?>)
    }
}
