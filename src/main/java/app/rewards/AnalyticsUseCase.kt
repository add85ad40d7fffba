package app.rewards

import app.base.BaseMediator
import app.analytics2.AnalyticsManager
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

/** app.suspend.ServiceFactory case 8: a use case that reports analytics. */
class AnalyticsUseCase(
    val analyticsManager: AnalyticsManager,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
) : BaseMediator(authMediator, serverStatusRepository)
