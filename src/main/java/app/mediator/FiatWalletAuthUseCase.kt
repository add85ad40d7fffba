package app.mediator

import app.base.BaseMediator

import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator

/**
 * Keeps its own authMediator reference besides passing it to BaseMediator.
 */
class FiatWalletAuthUseCase(
    private val authMediator: AuthMediator,
    private val fiatWalletMediator: FiatWalletMediator,
    serverStatusRepository: MetaRepository
) : BaseMediator(authMediator, serverStatusRepository) {

}
