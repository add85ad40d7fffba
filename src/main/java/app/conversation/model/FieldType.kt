package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.model.FieldType")
enum class FieldType(internal val value: String) {
    TEXT("text"),
    EMAIL("email"),
    SELECT("select"),
    ;

    companion object {
        /** The enum's serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val serializerDelegate: Lazy<kotlinx.serialization.KSerializer<FieldType>> = lazy { serializer() }
    }
}
