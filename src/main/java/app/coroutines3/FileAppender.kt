/*
 * Appends text to files inside one directory, keeping at most one append stream open at a time.
 * The constructor makes sure the directory exists and registers a shutdown hook that closes
 * whatever stream is current at exit. Callers must call selectFile before write, because write
 * does nothing while no stream is open.
 */
package app.coroutines3

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class FileAppender(val directory: File) {

    var stream: FileOutputStream? = null
    var currentFile: File? = null


    init {
        // A false result from mkdirs is accepted as long as the path is a directory by the time of
        // this check.
        if (!directory.exists() && !directory.mkdirs() && !directory.isDirectory) {
            throw IOException("Could not create directory at $directory")
        }

        Runtime.getRuntime().addShutdownHook(Thread { stream?.close() })
    }

    /**
     * Returns true only when this call created the file. It returns false when the file already
     * existed, including when the same name is selected again.
     */
    fun selectFile(file: String): Boolean {
        if (currentFile != null) {
            // The comparison is case-sensitive, so "Log.txt" and "log.txt" count as different
            // files, and the old stream is closed.
            if (!currentFile!!.name.equals(file, ignoreCase = false)) {
                stream?.close()
                stream = null
                currentFile = null
            }
        }

        if (currentFile == null) {
            currentFile = File(directory, file)
        }

        return currentFile?.let {
            var created = false

            if (it.exists().not()) {
                it.createNewFile()
                created = true
            }

            // Reuses the open stream when the same file is selected again. Append mode keeps any
            // existing content.
            stream = stream ?: FileOutputStream(it, true)

            return@let created

        } ?: false
    }

    fun write(content: String) {
        // Writes the content as UTF-8 bytes and flushes at once, so each call reaches the file
        // before returning.
        stream?.let { out ->
            out.write(content.toByteArray())
            out.flush()
        }
    }

}
