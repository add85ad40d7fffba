package app.media.adapter

import com.airbnb.lottie.network.FileExtension
import java.io.File
import java.io.InputStream

/**
 * The files of downloaded animations, one per URL under [dir]. A download is written under its
 * temporary name and renamed once it has been parsed.
 */
class CompositionCache(private val dir: File) {

    fun cacheDir(): File = dir.apply { if (!exists()) mkdirs() }

    /** Writes [input] to the URL's temporary file and returns that file. */
    fun writeToCache(url: String, input: InputStream, extension: FileExtension): File {
        val file = File(cacheDir(), fileName(url, extension, true))
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    companion object {
        /** "lottie_cache_" and the URL's letters and digits, then the extension (".temp" added while temporary). */
        fun fileName(url: String, extension: FileExtension, isTemp: Boolean): String =
            "lottie_cache_" + url.replace("\\W+".toRegex(), "") +
                if (isTemp) extension.tempExtension() else extension.extension
    }
}
