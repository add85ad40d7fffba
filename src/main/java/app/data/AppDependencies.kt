package app.data

import app.api.RewardsApi
import app.base.BaseMediator
import app.rates2.MetaRepository
import app.rates2.TreasureHuntRepository
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntStatus
import com.jalronex.domain.mediators.AuthMediator
import kotlinx.coroutines.flow.Flow

/**
 * The tio onboarding screen's interactor: the tios' rewards come from the treasure hunt's status;
 * auth and server status go to BaseMediator.
 */
class AppDependencies(
    private val treasureHuntRepository: TreasureHuntRepository,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
) : BaseMediator(authMediator, serverStatusRepository) {

    val tioRepository: RewardsApi = object : RewardsApi {
        override fun getTioReward(): Flow<TreasureHuntStatus> = treasureHuntRepository.observeStatus()
    }
}
