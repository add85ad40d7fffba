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
}
