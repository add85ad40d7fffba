package tracking

import android.util.Log

/**
 * Reports a failure that no handler recognised.
 */
fun sendToErrorTracker(throwable: Throwable) {
    Log.w("ErrorTracker", "Unhandled error", throwable)
}
