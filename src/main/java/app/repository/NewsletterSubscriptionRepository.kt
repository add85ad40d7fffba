/*
 * Subscribes an email, tagged with its source, through the subscription API and returns true only
 * when the response's notification status is NOTIFICATION_SENT; any other status yields false.
 */
package app.repository

import api.SubscriptionApi
import com.jalronex.domain.entities.network.auth.NwSubscribeRequest
import com.jalronex.domain.entities.network.auth.NwSubscribeResponse
import marks.NewsletterGateway

class NewsletterSubscriptionRepository(
    private val newsletterSubscriptionApi: SubscriptionApi
) : NewsletterGateway {
    override suspend fun subscribeToNewsletter(
        email: String,
        source: String
    ): Boolean {
        return newsletterSubscriptionApi.sendSubscriptionEmail(NwSubscribeRequest(email, source))
            .notificationStatus == NwSubscribeResponse.NotificationStatus.NOTIFICATION_SENT
    }
}
