package app.guide.viewmodel

import android.webkit.MimeTypeMap
import attachmentdata.AttachmentDto
import attachments.Attachment

// Moved verbatim from app/support2/TermsToAcceptKt.kt: the chat SDK's attachment mapping (its only
// caller is the chat SDK's GuideViewModel), which stays out of the build with that SDK's UI.

internal fun List<AttachmentDto>.toAttachments(): ArrayList<Attachment> {
    // DTOs with an empty imagePreview are dropped, so the result can be shorter than the input
    // list.
    val withPreview = filter {
        it.imagePreview.isNotEmpty()
    }
    // Capacity is preset to the filtered count, because the mapping is one to one from this point.
    return withPreview.mapTo(ArrayList(withPreview.size)) {
        val fileId = it.id
        // A missing size is reported as 0 bytes instead of failing.
        val fileSize = it.size ?: 0L
        val fileName = it.fileName
        val mimeType = it.contentType
        // Falls back to the MIME type when the file name has no usable extension.
        val fileExtension =
            when {
                // Fallback applies when the first '.' is missing (-1), leading (0) or last. So
                // ".bashrc", "report." and "" use the MIME type, while "a.tar.gz" gives "gz". For
                // an empty name the range 1..-2 is empty, so it always falls back.
                fileName.indexOf('.') !in 1..(fileName.length - 2) -> {
                    // An unknown MIME type yields null from MimeTypeMap, and orEmpty turns that
                    // into an empty extension.
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType).orEmpty()
                }

                else -> fileName.substringAfterLast('.', "")
            }
        val imagePreview = it.imagePreview
        Attachment(
            fileId = fileId,
            fileSize = fileSize,
            fileName = fileName,
            fileExtension = fileExtension,
            imagePreview = imagePreview,
        )
    }
}
