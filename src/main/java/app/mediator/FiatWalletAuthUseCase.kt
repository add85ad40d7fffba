package app.mediator

import app.base.BaseMediator

import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator

/**
 * Passes authMediator to BaseMediator, which holds it.
 */
class FiatWalletAuthUseCase(
    authMediator: AuthMediator,
    val fiatWalletMediator: FiatWalletMediator,
    serverStatusRepository: MetaRepository
) : BaseMediator(authMediator, serverStatusRepository) {

}
