package app.conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When id is absent from input, it falls back to the fixed marker "DOWNLOAD_FAILED".
 */
@Serializable
@SerialName("download_failed")
public data class DownloadFailed(override val id: String = "DOWNLOAD_FAILED") : MessagePayload(StatusType.DOWNLOAD_FAILED)
