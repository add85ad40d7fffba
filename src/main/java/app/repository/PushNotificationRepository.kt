/*
 * Exposes a push-notification API as a public property and nothing else.
 */
package app.repository

import api.PushNotificationApi

class PushNotificationRepository(
    val pushNotificationApi: PushNotificationApi
) {
}
