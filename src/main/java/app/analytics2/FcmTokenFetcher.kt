/*
 * Returns the Firebase Cloud Messaging token by suspending on the Firebase task; a failed task
 * throws from fetchToken.
 */
package app.analytics2

import app.contracts.PushTokenFetcherApi
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

internal class FcmTokenFetcher : PushTokenFetcherApi {

    override suspend fun fetchToken(): String {
        val deferred = FirebaseMessaging.getInstance()
            .token
            .await()

        return deferred
    }
}
