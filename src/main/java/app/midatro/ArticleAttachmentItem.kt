package app.midatro

/**
 * One attachment of a help-centre article: its row in ArticleAttachmentAdapter shows name, type
 * and size; a click opens contentUrl.
 */
data class ArticleAttachmentItem(
    val fileName: String,
    val fileSize: Long,
    val fileType: String,
    val contentUrl: String,
)
