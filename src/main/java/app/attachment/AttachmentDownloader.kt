package app.attachment

/** Downloads message attachments for the conversation store once started. */
internal interface AttachmentDownloader {
    suspend fun start()
}
