package repositories

import app.repository.ChallengeRepository
import app.storage.PreferenceStorage
import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData
import com.jalronex.domain.entities.data.challenge.ChallengeData
import com.jalronex.domain.entities.data.currency.Currency
import kotlinx.coroutines.flow.Flow

/**
 * The user's challenges and acquisition flows as the challenge mediator reads them;
 * app.rates2.ChallengeRepository implements it.
 */
interface ChallengeRepo {
    /** The remote source, whose acquisition-flow calls the mediator makes directly. */
    val remoteDataSource: ChallengeRepository

    val preferenceStorage: PreferenceStorage

    /** The cached challenges mapped with these currencies, as they change (null before the first load). */
    fun getChallenges(fiat: List<Currency.Fiat>, crypto: List<Currency.Crypto>): Flow<List<ChallengeData>?>

    suspend fun fetchAndCacheChallenges()

    suspend fun activateChallenge(challengeId: String)

    suspend fun claimReward(challengeId: String): ChallengeClaimRewardData
}
