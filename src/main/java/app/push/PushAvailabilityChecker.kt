/*
 * Runs an availability check against the context, turns its integer result into a Boolean, and
 * logs the outcome under the Push tag either way.
 */
package app.push

import Jb.e_2
import Jb.f_2
import android.content.Context
import app.logging.CrashReportingLogger
import app.provider.PushProvider
import app.push3.PushErrorLogger
import app.text.StringFormatter

internal class PushAvailabilityChecker(
    private val context: Context,
    googleApiAvailabilityProvider: PushProvider,
    firebaseMessagingProvider: PushProvider,
    private val pushLogger: PushErrorLogger
) {

    /**
     * Any Throwable thrown in the try block, from the check itself or from the success-path
     * logging, is logged as an error and turned into false.
     */
    fun isGooglePlayServicesAvailable(): Boolean {
        val logger = pushLogger.logger
        return try {
            val result = e_2.d.c(context, f_2.a)
            // 0 is the success result code
            if (result == 0) {
                (logger as CrashReportingLogger).log("Google Play Services is available for this device", "Push")
                true
            } else {
                (logger as CrashReportingLogger).log(
                    message = "Google Play Services is NOT available for this device with result: $result",
                    tag = "Push"
                )
                false
            }
        } catch (e: Throwable) {
            val message: String = StringFormatter.formatToString("Checking Google Play Service availability check failed with error: : ", e.message)
            (logger as CrashReportingLogger).logError(message, "Push", e)
            false
        }
    }

}
