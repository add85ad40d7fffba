// Stand-in for the customer-messaging SDK's device-token registration, which no registry here
// serves: only the member the app's push module (notifications.PushMessagingModule) calls. With no
// messaging backend here, it keeps the device's current token.
package io.customer.messagingpush

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class PushRegistration {

    /** The token last read from Firebase messaging, or null before a sync got one. */
    @Volatile
    var token: String? = null
        private set

    /** Without an initialized Firebase app, or when the request fails, the last token is kept. */
    suspend fun syncToken() {
        token = runCatching { FirebaseMessaging.getInstance().token.await() }.getOrNull() ?: token
    }
}
