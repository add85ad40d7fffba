package billing

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.WalletMediator
import repositories.ProfileRepository

/** ObjectFactory case 23 (the graph's notification service): a use case over the profile and the wallets. */
class PriceSource(
    profileMediator: ProfileMediator,
    val profileRepository: ProfileRepository,
    val walletMediator: WalletMediator,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
) : BaseMediator(authMediator, serverStatusRepository)
