package app.conversation.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer

/**
 * When id is absent from input, it falls back to the fixed marker "DOWNLOAD_FAILED".
 */
@Serializable
@SerialName("download_failed")
public data class DownloadFailed(override val id: String = "DOWNLOAD_FAILED") : MessagePayload(StatusType.DOWNLOAD_FAILED) {
    /** The form DownloadFailedSerializer builds it in: the status read from the wire is always DOWNLOAD_FAILED here. */
    constructor(statusType: StatusType, id: String) : this(id)

    companion object {
        /** The element serializers by index, as DownloadFailedSerializer reads them (statusType at 0). */
        val serializers: Array<KSerializer<*>> = arrayOf(StatusType.serializer(), String.serializer())
    }
}
