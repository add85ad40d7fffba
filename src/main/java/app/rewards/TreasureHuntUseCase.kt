package app.rewards

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.repository.TreasureHuntRepository
import com.jalronex.domain.mediators.AuthMediator

/** app.suspend.ServiceFactory case 9: a use case over the treasure hunt. */
class TreasureHuntUseCase(
    val treasureHuntRepository: TreasureHuntRepository,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
) : BaseMediator(authMediator, serverStatusRepository)
