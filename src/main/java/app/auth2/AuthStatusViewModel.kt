/*
 * Hands the auth mediator and server-status repository to BaseMediator, auth mediator first, and
 * keeps the consent mediator and analytics holder as public properties.
 */
package app.auth2

import app.analytics2.AnalyticsHolder2
import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ConsentMediator

class AuthStatusViewModel(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val consentMediator: ConsentMediator,
    val authAnalyticsManager: AnalyticsHolder2
) : BaseMediator(
    authMediator, serverStatusRepository
)
