package app.fiatwallet

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator

/**
 * Auth, server status and the profile mediator go to BaseMediator; the fiat wallet mediator holds
 * the wallets' withdraw accounts (the IBAN picker reads them).
 */
class FiatWalletStep(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    profileMediator: ProfileMediator,
    val fiatWalletMediator: FiatWalletMediator
) : BaseMediator(authMediator, serverStatusRepository) {

    init {
        this.profileMediator = profileMediator
    }
}
