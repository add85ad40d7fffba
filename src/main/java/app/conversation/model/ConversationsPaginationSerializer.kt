/*
 * Serializer for ConversationsPagination, a structure of two required elements: a conversation
 * list and a hasMore flag. serialize writes both by index; deserialize reads them in whatever
 * order the decoder yields, records which arrived in a bitmask and hands it to the constructor.
 * Both directions use ConversationsPagination.childSerializers[0] for the list.
 */
package app.conversation.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ConversationsPaginationSerializer : GeneratedSerializer<ConversationsPagination> {
    /**
     * Element order fixes the indices used below: 0 is conversations, 1 is hasMore; false marks
     * each as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("zendesk.conversationkit.android.model.ConversationsPagination", this, 2).apply {
        addElement("conversations", false)
        addElement("hasMore", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ConversationsPagination.childSerializers[0], Boolean.serializer())

    override fun serialize(encoder: Encoder, value: ConversationsPagination) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ConversationsPagination.childSerializers[0], value.conversations)
        output.encodeBooleanElement(descriptor, 1, value.hasMore)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ConversationsPagination {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val childSerializers = ConversationsPagination.childSerializers
        var index: Int
        var localConversations: List<app.conversation.model.Conversation?>? = null
        var localHasMore = false
        // Bit 1 marks conversations, bit 2 hasMore; both present gives 3, only hasMore gives 2.
        var seenFields = 0
        var running = true
        while (running) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    // Passes the value so far as the previous value, for a repeated key.
                    localConversations = input.decodeSerializableElement(descriptor, 0, childSerializers[0], localConversations) as List<app.conversation.model.Conversation?>?
                    seenFields = seenFields or 1
                }

                1 -> {
                    localHasMore = input.decodeBooleanElement(descriptor, 1)
                    seenFields = seenFields or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // If hasMore never arrived it stays false; the mask shows which fields were decoded.
        return ConversationsPagination(seenFields, localConversations, localHasMore)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
