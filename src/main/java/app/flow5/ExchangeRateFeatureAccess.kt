/*
 * Holds the exchange, rate and feature-toggle mediators as public properties. It passes the
 * metadata repository and auth mediator to BaseMediator in swapped order, auth first.
 */
package app.flow5

import app.base.BaseMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ExchangeMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.RateMediator
import app.rates2.MetaRepository

class ExchangeRateFeatureAccess(
    val exchangeMediator: ExchangeMediator,
    val rateMediator: RateMediator,
    val featureToggleMediator: FeatureToggleMediator,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator
) : BaseMediator(authMediator, serverStatusRepository)
