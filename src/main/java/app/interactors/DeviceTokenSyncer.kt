package app.interactors

import app.analytics2.AnalyticsHolder2
import app.auth.session2.PushTokenRegistrar
import app.base.BaseMediator
import app.domain.setup.PasscodeSetupInteractor
import app.rates2.MetaRepository
import app.services.TokenStorage
import com.jalronex.domain.mediators.AuthMediator

/** ObjectFactory case 6: hands the device's stored push token to the push registrar. */
class DeviceTokenSyncer(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    override val analyticsHolder: AnalyticsHolder2,
    val pushTokenRegistrar: PushTokenRegistrar,
    val tokenStorage: TokenStorage,
) : BaseMediator(authMediator, serverStatusRepository), PasscodeSetupInteractor {

    /** Where the new passcode is stored: the auth mediator (passcode setup). */
    override val passcodeRepository: AuthMediator get() = internalAuthMediator


    /** Registers the stored token; does nothing while the device has no token. */
    override suspend fun registerDeviceToken() {
        val token = tokenStorage.token() ?: return
        pushTokenRegistrar.registerPushToken(token)
    }
}
