/*
 * Declares the treasure-hunt event contract: suspend calls that activate the event, refresh
 * challenges and catch a challenge by index, plus flows for event activity, gathered rewards and
 * per-index found flags. isTioFound and getTiosFoundCount read state synchronously. The two
 * extensions at the end are get and set call forms for the isTioEventFinishedShown property, and
 * they read and write it directly.
 */
package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntCatchResult

interface MelriZoMediator {
    suspend fun activateTreasureHuntEvent()
    suspend fun refreshChallenges()
    suspend fun readyForShowHunt()

    fun subscribeIsEventActive(): Flow<Boolean>
    fun isTioFound(index: Int): Boolean
    fun subscribeRewardsGathered(): Flow<String>
    fun subscribeTioFoundList(): Flow<List<Boolean>>
    fun subscribeTioRewardList(): Flow<*>

    fun getTiosFoundCount(): Int

    var isTioEventFinishedShown: Boolean

    fun notifyReadyForShowHuntIfNeeded()

    suspend fun catchChallenge(index: Int): TreasureHuntCatchResult?
}

/** The dashboard's call form of the [MelriZoMediator.isTioEventFinishedShown] setter. */
fun MelriZoMediator.setTioEventFinishedShown(isShown: Boolean) {
    isTioEventFinishedShown = isShown
}

/** The dashboard's call form of the [MelriZoMediator.isTioEventFinishedShown] getter. */
fun MelriZoMediator.isTioEventFinishedShown(): Boolean = isTioEventFinishedShown
