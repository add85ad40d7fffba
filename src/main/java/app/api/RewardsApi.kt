package app.api

import kotlinx.coroutines.flow.Flow

/**
 * The treasure-hunt rewards shown on the onboarding screen: one entry per Tio, its reward as
 * "<amount> <currency>", or null while that Tio has no reward.
 */
interface RewardsApi {
    fun getTioReward(): Flow<List<String?>>
}
