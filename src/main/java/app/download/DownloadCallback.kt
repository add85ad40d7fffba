package app.download

import java.io.File

/**
 * Receives the file a [DownloadTask] has written, called only once the download succeeded.
 */
fun interface DownloadCallback {
    fun onDownloaded(file: File)
}
