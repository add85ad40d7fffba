package repositories

import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntChallenges
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntStatus
import kotlinx.coroutines.flow.Flow

/**
 * The treasure hunt campaign: its challenges and its status, loaded from the server and cached;
 * app.rates2.TreasureHuntRepository implements it.
 */
interface TreasureHuntRepository {
    /** Loads the challenges, unless some are cached and [fresh] is false. */
    suspend fun loadChallenges(fresh: Boolean)

    /** Loads the status, unless one is cached. */
    suspend fun loadStatus()

    /** The challenges, loaded first if none are cached. */
    suspend fun refreshChallenges(): TreasureHuntChallenges

    /** The challenges, loaded again from the server. */
    suspend fun forceRefreshChallenges(): TreasureHuntChallenges

    /** The status, each time it changes; a missing one is loaded. */
    fun observeStatus(): Flow<TreasureHuntStatus>
}
