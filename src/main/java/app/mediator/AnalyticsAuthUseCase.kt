/*
 * Bundles the AnalyticsManager with the auth mediator and MetaRepository, the latter two passed to
 * BaseMediator's constructor.
 */
package app.mediator

import app.base.BaseMediator

import app.analytics2.AnalyticsManager
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator

class AnalyticsAuthUseCase(
    val analyticsManager: AnalyticsManager,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
) : BaseMediator(authMediator, serverStatusRepository) {

}
