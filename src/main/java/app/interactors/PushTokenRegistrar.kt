package app.interactors

import app.analytics2.FiatWalletEventSenderFactory
import app.base.BaseMediator
import app.contracts.PushTokenFetcherApi
import app.rates2.MetaRepository
import app.ui.viewmodel.InputValidator
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.mediators.AuthMediator
import validation.ValidationManager

/**
 * The local (passcode) sign-in's interactor, app.interactors.MediatorFactory kind 0 (the screens
 * name it app.data.AuthInteractorImpl): the passcode validator, the auth mediator, the messaging
 * token's registration after a sign-in (GroupStepContinuation is its suspend frame) and the fiat
 * wallet the screen was opened over.
 */
class PushTokenRegistrar(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val validator: ValidationManager,
    val tokenRegistrar: app.auth.session2.PushTokenRegistrar,
    val pushTokenFetcherApi: PushTokenFetcherApi,
    val eventSenderFactory: FiatWalletEventSenderFactory,
) : BaseMediator(authMediator, serverStatusRepository), AuthInteractor {

    override val validationManager: InputValidator get() = validator as InputValidator

    override val authMediator: AuthMediator get() = internalAuthMediator

    /** Fetches the device's push token and registers it for the signed-in user. */
    override suspend fun registerFirebaseToken() {
        tokenRegistrar.registerPushToken(pushTokenFetcherApi.fetchToken())
    }

    /** Points the fiat wallet analytics at [fiatWalletUuid] (the wallet the screen was opened over), then calls [onDone]. */
    override fun emitFiatWalletAction(onDone: () -> Unit, fiatWalletUuid: String) {
        eventSenderFactory.eventSenderFor(FiatWalletId.Actual(fiatWalletUuid))
        onDone()
    }
}
