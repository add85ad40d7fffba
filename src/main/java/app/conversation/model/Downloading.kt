package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id has a default, so input without an id still decodes.
 */
@Serializable
@SerialName("downloading")
data class Downloading(
    override val id: String = "DOWNLOADING"
): MessagePayload(StatusType.DOWNLOADING) {
    /** The form DownloadingSerializer builds it in: the status read from the wire is always DOWNLOADING here. */
    constructor(statusType: StatusType, id: String) : this(id)
}
