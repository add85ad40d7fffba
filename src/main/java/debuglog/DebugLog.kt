package debuglog

import android.util.Log

/** Debug logging of the animation loader: a trace of the step taken, and warnings. */
object DebugLog {
    private const val TAG = "LOTTIE"

    /** Logs, at debug level, which method the caller is in. */
    fun trace() {
        if (!Log.isLoggable(TAG, Log.DEBUG)) return
        val caller = Throwable().stackTrace.getOrNull(1) ?: return
        Log.d(TAG, "${caller.className}.${caller.methodName}:${caller.lineNumber}")
    }

    fun warning(message: String) {
        Log.w(TAG, message)
    }
}
