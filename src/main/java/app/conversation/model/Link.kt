package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An action that opens uri; isDefault marks the action taken when the message itself is tapped.
 */
@Serializable
@SerialName("link")
data class Link(
    val id: String,
    val metadata: Map<String, @Contextual Any>? = null,
    val text: String,
    val uri: String,
    @SerialName("default") val isDefault: Boolean,
) : EventBase(MessageType.LINK) {
    override val name: String
        get() = id

    /**
     * The form LinkSerializer builds it in: seen has one bit per element read (messageActionType 1
     * up to default 0x20); all but metadata are required. The action type is always LINK here.
     */
    constructor(seen: Int, messageActionType: MessageType?, id: String?, metadata: Map<String, Any>?, text: String?, uri: String?, isDefault: Boolean) : this(
        id.also { if (seen and 0x3B != 0x3B) throwMissingFieldException(seen, 0x3B, LinkSerializer.descriptor) }!!,
        if (seen and 0x4 != 0) metadata else null,
        text!!,
        uri!!,
        isDefault,
    )

    companion object {
        /** The element serializers by index, as LinkSerializer reads them (action type at 0, metadata at 2). */
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            MessageType.serializer(), String.serializer(),
            MapSerializer(String.serializer(), ContextualSerializer(Any::class)).nullable,
            String.serializer(), String.serializer(), Boolean.serializer(),
        )
    }
}
