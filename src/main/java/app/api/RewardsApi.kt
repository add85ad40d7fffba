package app.api

import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntStatus
import kotlinx.coroutines.flow.Flow

/**
 * The tios' rewards that the onboarding screen shows: the treasure hunt's status, whose total
 * reward the screen turns into its "+<amount> <currency>" text.
 */
interface RewardsApi {
    fun getTioReward(): Flow<TreasureHuntStatus>
}
