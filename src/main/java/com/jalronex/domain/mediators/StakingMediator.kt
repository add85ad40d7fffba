/*
 * Pairs suspend request calls for offers and stakings with flows that callers subscribe to, one
 * for each grouping of offers or stakings.
 */
package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow

interface StakingMediator {

    suspend fun requestStakingOffers()

    fun subscribeStakingOffers(): Flow<*>

    suspend fun requestStakings()

    fun subscribeCurrentStakings(): Flow<*>

    fun subscribeActiveAndPendingStakings(): Flow<*>

    fun subscribeFinishedStakings(): Flow<*>

}
