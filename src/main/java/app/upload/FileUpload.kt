package app.upload

/**
 * A file picked for upload in a conversation: its size in bytes, its content uri, its display
 * name and its mime type.
 */
data class FileUpload(
    val size: Long,
    val uri: String,
    val name: String,
    val mimeType: String?,
)
