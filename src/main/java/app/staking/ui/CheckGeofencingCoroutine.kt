/*
 * Runs the auth geofencing check through the interactor's authMediator, after two casts.
 */
package app.staking.ui

import app.staking.BalanceFlowSource
import app.staking.StakingConsentUseCase

internal suspend fun StakingOfferViewModel.checkGeofencing() = ((interactor as BalanceFlowSource) as StakingConsentUseCase)
    .authMediator.checkAuthGeofencing()
