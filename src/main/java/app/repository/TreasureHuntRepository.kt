/*
 * Wraps a campaign API for one fixed treasure hunt, keeping no state between calls. Each call
 * reads the current language code, sends it with the profile and the fixed campaign id, and passes
 * the network response through the mapper. The three calls record a catch at a location challenge,
 * fetch challenge progress and fetch the campaign status. An alias and an API getter give the
 * mediator the same paths.
 */
package app.repository

import api.CampaignApi
import app.treasurehunt.model.NwTreasureHuntCatchRequest
import app.util3.AppLocaleProvider
import com.jalronex.data.mappers.TreasureHuntMapper
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntCatchResult
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntChallenges
import com.jalronex.domain.entities.data.treasurehunt.TreasureHuntStatus

class TreasureHuntRepository(
    private val treasureHuntApi: CampaignApi,
    private val localeProvider: AppLocaleProvider,
    private val treasureHuntMapper: TreasureHuntMapper,
) {

    suspend fun catchTreasureHuntReward(profileUuid: String, locationChallengeId: String): TreasureHuntCatchResult {
        // Read on each call, so a language change applies to the next request.
        val locale = localeProvider.getCurrentLanguage().code
        // Here the campaign id comes before the challenge id, while the progress call passes the
        // profile before the campaign id.
        val response = treasureHuntApi.catchChallenge(
            locale,
            TREASURE_ID,
            locationChallengeId,
            NwTreasureHuntCatchRequest(profileUuid),
        )

        return treasureHuntMapper.map(response)
    }

    suspend fun getTreasureHuntProgress(profileUuid: String): TreasureHuntChallenges {
        val locale = localeProvider.getCurrentLanguage().code
        val response = treasureHuntApi.getCampaignChallenges(locale, profileUuid, TREASURE_ID)
        return treasureHuntMapper.map(response)
    }

    suspend fun getCaughtTreasureHoopsRewards(profileUuid: String): TreasureHuntStatus {
        val locale = localeProvider.getCurrentLanguage().code
        val response = treasureHuntApi.getCampaign(locale, profileUuid, TREASURE_ID)
        return treasureHuntMapper.map(response)
    }

    companion object {
        /**
         * Every request in this class targets this one campaign.
         */
        const val TREASURE_ID = "saint-jordi-hunt"
    }

    /** The campaign API, which the MelriZo mediator calls directly. */
    val api: CampaignApi get() = treasureHuntApi

    /** The MelriZo mediator's name for [catchTreasureHuntReward]. */
    suspend fun getTreasureHuntDetails(profileUuid: String, locationChallengeId: String): TreasureHuntCatchResult =
        catchTreasureHuntReward(profileUuid, locationChallengeId)
}
