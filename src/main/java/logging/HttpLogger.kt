package logging

import android.util.Log
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Writes an HTTP client's log lines under the chat's log tag, at the chat's log level. [kind]
 * tells the clients that log through it apart.
 */
class HttpLogger(val kind: Int) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.println(LoggingTags.level, LoggingTags.tag, message)
    }
}
