package filestore

import android.content.Context
import java.io.File

/** Where the user's REST client keeps copies of the files it uploads: under the app's cache. */
class RestClientFiles(val context: Context) {
    fun cacheDir(): File = File(context.cacheDir, "uploads")
}
