/*
 * Sends a push token to the server for the current profile and remembers it so the same token is
 * not sent twice.
 */
package app.rates2

import com.jalronex.domain.entities.network.notification.NwPushNotificationBody
import app.repository.PushNotificationRepository
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.storage.PreferenceStorage

class PushTokenSync(
    private val notificationRemoteDataSource: PushNotificationRepository,
    private val preferenceStorage: PreferenceStorage
) {

    private val mutex = Mutex()

    /**
     * The mutex makes concurrent calls run one at a time, so two callers with the same new token
     * send it once.
     */
    suspend fun sendPushToken(token: String) = mutex.withLock {
        // Only send the token when it differs from the one already stored
        if ((preferenceStorage.getString("push_notification") ?: "") != token) {
            notificationRemoteDataSource.pushNotificationApi.updateDeviceToken(
                preferenceStorage.profileUuid(),
                NwPushNotificationBody(token)
            )
            // Stored only after the request returns; if it throws, nothing is stored and the next
            // call retries.
            preferenceStorage.storeValue("push_notification", token)
        }
    }
}
