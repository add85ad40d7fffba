package app.conversation.model

import kotlinx.serialization.Serializable

/**
 * The delivery state of a message.
 */
@Serializable
enum class StatusType {
    PENDING,
    SENT,
    FAILED,
    DOWNLOADING,
    DOWNLOAD_FAILED,
    ;

    companion object {
        /** The enum's serializer, built on first use, under the name its compiled companion reads. */
        @JvmField
        val serializerDelegate: Lazy<kotlinx.serialization.KSerializer<StatusType>> = lazy { serializer() }
    }
}
