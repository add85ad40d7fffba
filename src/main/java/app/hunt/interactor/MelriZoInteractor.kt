package app.hunt.interactor

import app.analytics2.AnalyticsManager
import app.base.BaseMediator
import app.rates2.MetaRepository
import app.rates2.TreasureHuntRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.MelriZoMediator

/**
 * The treasure hunt screen's interactor: auth and server status go to BaseMediator; the screen
 * reads the hunt's status from the repository and the event's state from the mediator.
 */
class MelriZoInteractor(
    val tracker: AnalyticsManager,
    val treasureHuntRepository: TreasureHuntRepository,
    val melriZoMediator: MelriZoMediator,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator
) : BaseMediator(authMediator, serverStatusRepository)
