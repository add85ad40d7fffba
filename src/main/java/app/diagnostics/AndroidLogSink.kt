/*
 * Forwards each log message to logcat under one fixed tag, picking debug, error or warning level
 * from its kind.
 */
package app.diagnostics

import android.util.Log
import app.dispatch7.ActionHandler
import app.dispatch7.LogKind
import app.dispatch7.LogMessage

object AndroidLogSink : ActionHandler {
    override fun handle(log: LogMessage) {
        val msg = "message=${log.message}"
        when (log.kind) {
            // Info goes out at debug level.
            LogKind.Info -> Log.d("AndroidLog", msg)
            LogKind.Error -> Log.e("AndroidLog", msg)
            LogKind.Warning -> Log.w("AndroidLog", msg)
        }
    }
}
