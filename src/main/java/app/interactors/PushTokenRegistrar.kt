package app.interactors

import app.analytics2.FiatWalletEventSenderFactory
import app.base.BaseMediator
import app.contracts.PushTokenFetcherApi
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import validation.ValidationManager

/**
 * app.interactors.MediatorFactory kind 0: a use case over the validation manager, the session's
 * push token registrar and the push token API.
 */
class PushTokenRegistrar(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val validationManager: ValidationManager,
    val tokenRegistrar: app.auth.session2.PushTokenRegistrar,
    val pushTokenFetcherApi: PushTokenFetcherApi,
    val eventSenderFactory: FiatWalletEventSenderFactory,
) : BaseMediator(authMediator, serverStatusRepository)
