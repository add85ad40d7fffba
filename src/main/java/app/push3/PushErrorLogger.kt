/*
 * Sends push-related failures to the logger under the "Push" tag and turns a RemoteMessage into
 * readable text for logs.
 */
package app.push3

import app.logging.Logger
import com.google.firebase.messaging.RemoteMessage

internal class PushErrorLogger(val logger: Logger) {
    /**
     * The error may be null, in which case the message reads "null" and null is passed as the
     * throwable.
     */
    fun logTokenError(error: Throwable?) {
        logger.log("Failed to get device token with error: ${error?.message}", "Push", error)
    }

    fun logClickError(throwable: Throwable) {
        logger.log("Failed to handle push click: ${throwable.message}", "Push", throwable)
    }

    companion object {
        fun describeNotification(remote: RemoteMessage): String {
            // Messages without a notification part are described by their data map alone.
            val notification = remote.notification ?: return remote.data.toString()
            // Each field goes on its own line; absent fields print as null.
            return buildString {
                append("Notification:")
                append('\n')
                append("  title = ${notification.title}")
                append('\n')
                append("  body = ${notification.body}")
                append('\n')
                append("  icon = ${notification.icon}")
                append('\n')
                append("  color = ${notification.color}")
                append('\n')
                append("  imageUrl = ${notification.imageUrl}")
                append('\n')
                append("Data: ${remote.data}")
                append('\n')
            }
        }
    }
}
