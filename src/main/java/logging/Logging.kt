package logging

import android.util.Log

/*
 * Debug logging, tagged with the caller's class name.
 */

fun Any.logInfo(message: String) {
    Log.i(this::class.java.simpleName, message)
}

fun Any.logError(message: String, throwable: Throwable) {
    Log.e(this::class.java.simpleName, message, throwable)
}

fun Any.logException(throwable: Throwable) {
    Log.e(this::class.java.simpleName, throwable.message, throwable)
}

/** The call form that names the caller first: logs under the caller's class name. */
@JvmName("logInfoOf")
fun logInfo(caller: Any, message: String) = caller.logInfo(message)

/** The call form that names the caller first: logs the failure under the caller's class name. */
@JvmName("logExceptionOf")
fun logException(caller: Any, throwable: Throwable) = caller.logException(throwable)

/** The one-argument call form: logs the failure with its own message under the caller's class name. */
fun Any.logError(throwable: Throwable) = logException(throwable)
