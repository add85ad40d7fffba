/*
 * Registers a push token through the service's notification repository, logging any Exception the
 * call raises instead of rethrowing it.
 */
package app.notifications

import com.jalronex.application.services.FirebaseMessagingService
import kotlinx.coroutines.CoroutineScope
import logging.logError

suspend fun CoroutineScope.updateNotificationTokenJob(
    service: FirebaseMessagingService,
    token: String
) {
    try {
        service.notificationRepository.registerPushToken(token)
    } catch (e: Exception) {
        logError("Failed to update notification token", e)
    }
}
