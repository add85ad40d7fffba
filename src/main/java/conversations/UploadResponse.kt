package conversations

import kotlinx.serialization.Serializable

/** The server's answer to an upload: the id of the message that carries the file. */
@Serializable
data class UploadResponse(
    val messageId: String,
)
