package app.conversation.model

import kotlinx.serialization.Serializable

/**
 * The content of a message; each kind is a subclass, tagged by its serial name. MessageContent.java
 * is the compiled form of this class and stays out of the build.
 */
@Serializable
sealed class MessageContent(@JvmField val kind: ContentType) {
    companion object {
        /** The polymorphic serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val lazyDefault: Any = lazy { serializer() }
    }
}

/**
 * A field of a form, or the answer to one.
 */
@Serializable
sealed class ContentBase(@JvmField val kind: FieldType) {
    abstract val title: String
    abstract val subtitle: String

    companion object {
        /** The polymorphic serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val lazySerializer: Any = lazy { serializer() }
    }
}

/**
 * An action attached to a message; type tells which kind it is.
 */
@Serializable
sealed class EventBase(@kotlinx.serialization.SerialName("messageActionType") @JvmField val type: MessageType) {
    abstract val name: String

    companion object {
        /** The polymorphic serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val lazySerializer: Any = lazy { serializer() }

        /** Writes the base's own element (0, messageActionType) for a subclass's hand-written serializer. */
        @JvmStatic
        fun writeSelf(self: EventBase, output: kotlinx.serialization.encoding.CompositeEncoder, descriptor: kotlinx.serialization.descriptors.SerialDescriptor) {
            output.encodeSerializableElement(descriptor, 0, MessageType.serializer(), self.type)
        }
    }
}

/**
 * The delivery status of a message.
 */
@Serializable
sealed class MessagePayload(@kotlinx.serialization.SerialName("statusType") @JvmField val type: StatusType) {
    open val id: String get() = type.name

    /** DownloadFailed under the nested name its hand-written serializer imports it by. */
    typealias DownloadFailed = app.conversation.model.DownloadFailed

    companion object {
        /** Writes the base's own element (0, statusType) for a subclass's hand-written serializer. */
        @JvmStatic
        fun writeSelf(self: MessagePayload, output: kotlinx.serialization.encoding.CompositeEncoder, descriptor: kotlinx.serialization.descriptors.SerialDescriptor) {
            output.encodeSerializableElement(descriptor, 0, StatusType.serializer(), self.type)
        }
    }
}
