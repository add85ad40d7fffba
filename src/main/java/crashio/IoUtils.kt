package crashio

import android.util.Log
import java.io.Closeable
import java.io.InputStream

/** Stream helpers for the crash reporter's cached settings. */
object IoUtils {
    /** The whole stream read as UTF-8 text. */
    fun streamToString(input: InputStream): String = input.bufferedReader(Charsets.UTF_8).readText()

    /** Closes [closeable] if there is one; a failure to close is logged with [message], not thrown. */
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
