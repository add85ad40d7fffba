package app.melrizo

import app.base.BaseMediator
import app.rates2.MetaRepository
import app.rates2.TreasureHuntRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.MelriZoMediator

/**
 * Auth and server status go to BaseMediator; the treasure hunt repository and its mediator are
 * kept private to this class.
 */
class MelriZoStep(
    private val treasureHuntRepository: TreasureHuntRepository,
    private val melriZoMediator: MelriZoMediator,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator
) : BaseMediator(authMediator, serverStatusRepository) {
}
