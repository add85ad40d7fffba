package app.fiat

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.validation.ValidationSource
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator

/** app.interactors.MediatorFactory kind 6: a use case over the profile, the currencies and the fiat wallets. */
class PaymentUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val profileRepository: ProfileMediator,
    val currencyMediator: CurrencyMediator,
    val fiatWalletMediator: FiatWalletMediator,
    val validationSource: ValidationSource,
) : BaseMediator(authMediator, serverStatusRepository)
