package app.fiat

import app.analytics2.FiatWalletEventSenderFactory
import app.base.BaseMediator
import app.rates2.MetaRepository
import app.storage.PreferenceStorage
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import wallet.CryptoWalletResolver

/**
 * app.interactors.MediatorFactory kind 5: a use case over the fiat wallets' IBANs, the stored
 * preferences, the crypto wallet resolver and each wallet's analytics sender.
 */
class IbanUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val preferenceStorage: PreferenceStorage,
    val fiatWalletMediator: FiatWalletMediator,
    val cryptoWalletResolver: CryptoWalletResolver,
    val eventSenderFactory: FiatWalletEventSenderFactory,
) : BaseMediator(authMediator, serverStatusRepository)
