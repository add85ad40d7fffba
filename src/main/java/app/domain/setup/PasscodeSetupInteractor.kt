package app.domain.setup

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsHolder2 as AnalyticsHolder
import com.jalronex.domain.mediators.AuthMediator

/**
 * What LoginPresenter's passcode setup needs: where the new passcode is stored, the analytics
 * that log a login, and the registration of the device's messaging token that ends the setup.
 */
interface PasscodeSetupInteractor : AnalyticsTracker {
    val passcodeRepository: AuthMediator

    val analyticsHolder: AnalyticsHolder

    suspend fun registerDeviceToken()
}
