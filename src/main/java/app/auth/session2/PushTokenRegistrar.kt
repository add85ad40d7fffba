/*
 * Registers a new push token for a signed-in user. It sends the token to the backend through the
 * sync repository, then publishes it in the analytics token state, then hands it to the
 * Customer.io sink, in that order.
 */
package app.auth.session2

import app.rates2.MetaRepository
import app.rates2.PushTokenSync
import com.jalronex.domain.mediators.AuthMediator
import app.analytics2.PushTokenRegistrar as ZendeskManagerImpl
import app.ui.draw.PushInitListener as AppUserDtoCompanion
import app.contracts.CustomerIoSink
import app.base.BaseMediator
import app.push.Analytics

class PushTokenRegistrar(
    serverStatusRepository: MetaRepository,
    private val authMediator: AuthMediator,
    private val notificationRepository: PushTokenSync,
    private val zendeskManager: AppUserDtoCompanion,
    private val customerIoManager: CustomerIoSink,
) : BaseMediator(authMediator, serverStatusRepository) {

    suspend fun registerPushToken(token: String) {
        // Unauthorized users get no registration at all, and a failing backend send also stops the
        // later steps.
        if (!authMediator.isAuthorized) return
        notificationRepository.sendPushToken(token)
        // The Zendesk manager is always the concrete implementation, which forwards the token to the push holder
        zendeskManager as ZendeskManagerImpl
        Analytics.pushNotificationToken.value = token
        customerIoManager.registerPushToken(token)
    }

}
