package app.account

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator

/**
 * Auth and server status go to BaseMediator; both mediators are kept private to this class.
 */
class AccountWalletViewModel(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val profileMediator: ProfileMediator,
    private val fiatWalletMediator: FiatWalletMediator
) : BaseMediator(authMediator, serverStatusRepository)
