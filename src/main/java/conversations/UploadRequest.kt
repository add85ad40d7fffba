package conversations

import app.upload.FileUpload
import dto.AuthorDto
import dto.MetadataDto

/** A file the user sends to a conversation: its author, the message's metadata and the file. */
data class UploadRequest(
    val author: AuthorDto,
    val metadata: MetadataDto,
    val file: FileUpload,
)
