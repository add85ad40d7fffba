// Stand-in for the customer-messaging SDK's FCM token provider, which no registry here serves:
// only the members the app's push module (notifications.PushMessagingModule) calls.
package io.customer.messagingpush

import android.content.Context
import com.google.firebase.FirebaseApp
import io.customer.sdk.core.ComponentRegistry

class FcmTokenProvider(
    private val context: Context,
    logger: ComponentRegistry.SdkLogger,
) {
    val errorHandler = ErrorHandler(logger)

    /** Firebase messaging can be asked for a token only once a Firebase app is initialized. */
    fun isAvailable(): Boolean = FirebaseApp.getApps(context).isNotEmpty()

    class ErrorHandler(val logger: ComponentRegistry.SdkLogger) {
        fun report(throwable: Throwable) {
            logger.error("Push token request failed", throwable)
        }
    }
}
