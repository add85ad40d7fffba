package app.currency3

import app.analytics2.AnalyticsManager
import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.WalletMediator

/** ObjectFactory case 12: a use case over the challenges and the wallets, with analytics. */
class WalletChallengeViewModel(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val challengeMediator: ChallengeMediator,
    val walletMediator: WalletMediator,
    val analyticsManager: AnalyticsManager,
) : BaseMediator(authMediator, serverStatusRepository)
