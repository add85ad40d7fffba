/*
 * Downloads a URL into a local file on an AsyncTask worker thread, then reports success to a
 * callback. doInBackground forwards to downloadToFile, which streams the response into destFile in
 * chunks of at most 8192 bytes, bounded by the content length when the server gives one.
 * onPostExecute calls onSuccess.onDownloaded(destFile) only when the result is true. Each stage
 * first checks CrashReporter.isCrashing and passes any Throwable it catches to
 * CrashReporter.handleThrowable. Results are true for a finished download, false for an Exception
 * during transfer, and null on the crash path.
 */
package app.download

import android.os.AsyncTask
import app.crash.CrashReporter
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class DownloadTask(
    private val uriStr: String,
    private val destFile: File,
    private val onSuccess: DownloadCallback
) : AsyncTask<String, Void, Boolean?>() {

    fun downloadToFile(vararg args: String): Boolean? {
        if (CrashReporter.isCrashing(this)) {
            return null
        }
        try {
            // Any Exception here gives false, including a bad URL, an I/O error or an early end of
            // stream. Only non-Exception Throwables reach the outer catch and give null.
            return try {
                val urlConnection = URL(uriStr)
                val con = urlConnection.openConnection()
                val fileLength = con.contentLength

                // A known length under 8192 sizes the buffer to fit, so 100 bytes gets a 100-byte
                // buffer. An unknown length (-1) gets 8192.
                DataInputStream(con.getInputStream()).use { input ->
                    val buffer = ByteArray(if (fileLength < 0) 8192 else minOf(fileLength, 8192))
                    DataOutputStream(FileOutputStream(destFile)).use { output ->
                        var remaining = fileLength
                        // With an unknown length, remaining stays negative, so only the break ends
                        // the loop. A length of 0 skips the loop and leaves an empty file. A
                        // 20000-byte body is read as 8192, 8192 and 3616.
                        while (remaining != 0) {
                            val read = input.read(buffer, 0, if (fileLength < 0) buffer.size else minOf(remaining, buffer.size))
                            if (read < 0) {
                                if (fileLength < 0) break
                                // With a known length, the stream ending before it is reached
                                // throws here, and the inner catch turns that into false.
                                throw EOFException()
                            }
                            output.write(buffer, 0, read)
                            if (fileLength >= 0) remaining -= read
                        }
                        output.flush()
                    }
                }

                true
            } catch (e: Exception) {
                false
            }
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(this, e)
            return null
        }
    }

    override fun doInBackground(vararg params: String?): Boolean? {
        if (CrashReporter.isCrashing(this)) {
            return null
        }
        return try {
            @Suppress("UNCHECKED_CAST")
            downloadToFile(*(params as Array<String>))
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(this, e)
            null
        }
    }

    override fun onPostExecute(success: Boolean?) {
        if (!CrashReporter.isCrashing(this)) {
            try {
                // A null result throws at !! and goes to the outer handler, so the callback runs
                // only for true.
                val downloaded = success!!
                if (!CrashReporter.isCrashing(this) && downloaded) {
                    try {
                        onSuccess.onDownloaded(destFile)
                    } catch (e: Throwable) {
                        CrashReporter.handleThrowable(this, e)
                    }
                }
            } catch (e: Throwable) {
                CrashReporter.handleThrowable(this, e)
            }
        }
    }
}
