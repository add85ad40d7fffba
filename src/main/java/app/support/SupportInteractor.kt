package app.support

import app.analytics2.AnalyticsManager
import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.application.App
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ConsentMediator

/**
 * The support screen's interactor (the graph's case 5 builds it): the help centre address comes
 * from the consent mediator, the screen's taps go to analytics.
 */
class SupportInteractor(
    metaRepository: MetaRepository,
    authMediator: AuthMediator,
    consentMediator: ConsentMediator,
    analyticsManager: AnalyticsManager,
    /** The graph's device-info provider (app.services.DeviceInfoProvider, a type no file declares yet). */
    val deviceInfoProvider: Any?,
) : BaseMediator(authMediator, metaRepository) {

    /** Where the support screen reads the help centre address (getHelpCenterUrl). */
    val supportRepository: ConsentMediator = consentMediator

    /** Where the support screen logs its taps. */
    val analytics: AnalyticsManager = analyticsManager

    /** Opens the user's live chat with support (the support screen's live chat row). */
    suspend fun getLiveChat() = supportRepository.getLiveChat()

    /** Opens the support chat for the user of the app's messaging JWT (POST zendesk-messaging/jwt). */
    suspend fun openChat() = App.requireInstance().chatLauncher.chat.open(internalAuthMediator.getMessagingToken())
}
