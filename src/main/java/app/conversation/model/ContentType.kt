package app.conversation.model

import kotlinx.serialization.Serializable

/**
 * The kind of a message's content.
 */
@Serializable
enum class ContentType {
    TEXT,
    FILE,
    FORM,
    FORM_RESPONSE,
    CAROUSEL,
    IMAGE,
    UNSUPPORTED,
    ;

    companion object {
        /** The enum's serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val serializerDelegate: Lazy<kotlinx.serialization.KSerializer<ContentType>> = lazy { serializer() }
    }
}
