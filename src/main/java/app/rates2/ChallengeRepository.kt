/*
 * Keeps the user's challenges in a shared state holder and refreshes them from the remote source.
 * fetchAndCacheChallenges reads the profile uuid and current language, fetches the challenges, and
 * writes the result into challengeCache. activateChallenge and claimReward call the remote source
 * first and then run that same fetch, so observers see the changed status. Readers subscribe
 * either to challenges, a read-only view of the same state, or to getChallenges, which maps each
 * cached entry against the given currency lists. If a remote call throws, the refresh after it
 * does not run and the cache keeps its old value.
 */
package app.rates2

import app.state4.NullableStateHolder
import app.util3.AppLocaleProvider
import app.holder.TaggedHolder
import com.jalronex.data.mappers.ChallengeMapper
import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData
import com.jalronex.domain.entities.network.chalenge.NwChallengeActivateRequest
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import marks.ChallengeRemoteDataSource
import app.storage.PreferenceStorage
import app.provider.UuidProvider
import repositories.ChallengeRepo
import app.repository.ChallengeRepository as RemoteChallengeSource
import com.jalronex.domain.entities.data.challenge.ChallengeData
import com.jalronex.domain.entities.data.challenge.RpChallengeData
import com.jalronex.domain.entities.data.currency.Currency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ChallengeRepository
    constructor(
        private val challengeRemoteDataSource: ChallengeRemoteDataSource,
        private val challengeCache: NullableStateHolder,
        private val challengeMapper: ChallengeMapper,
        private val localeProvider: AppLocaleProvider,
        private val uuidProvider: UuidProvider,
        override val preferenceStorage: PreferenceStorage,
    ) : TaggedHolder(17), ChallengeRepo {
        // Created on first access. As a view of challengeCache.state, it emits every value
        // fetchAndCacheChallenges writes, but callers cannot set it.
        val challenges by lazy { challengeCache.state.asStateFlow() }

        override suspend fun fetchAndCacheChallenges() {
            val userId = preferenceStorage.profileUuid()
            val lang = localeProvider.getCurrentLanguage()
            val result =
                challengeRemoteDataSource.getChallenges(
                    lang = lang,
                    xUserId = userId,
                )

            // The fetched value replaces the cached one outright; nothing from the previous list
            // is merged in.
            challengeCache.state.update { result }
        }

        override suspend fun activateChallenge(challengeId: String) {
            val deviceId = uuidProvider.getDeviceInfo()
            val userId = preferenceStorage.profileUuid()
            challengeRemoteDataSource.activateChallenge(
                challengeId = challengeId,
                request =
                    NwChallengeActivateRequest(
                        uuid = deviceId,
                        profileUuid = userId,
                    ),
            )

            // Runs only after the activation call returns, so the cache then reflects the
            // activated challenge.
            fetchAndCacheChallenges()
        }

        override suspend fun claimReward(challengeId: String): ChallengeClaimRewardData {
            val lang = localeProvider.getCurrentLanguage()
            val deviceId = uuidProvider.getDeviceInfo()
            val userId = preferenceStorage.profileUuid()

            val result =
                challengeRemoteDataSource.claimChallengeReward(
                    lang = lang,
                    deviceId = deviceId,
                    xUserId = userId,
                    challengeId = challengeId,
                )

            // The cache is refreshed before the reward data is handed back, so a caller reading
            // challenges afterwards sees the claimed state.
            fetchAndCacheChallenges()

            return result
        }
    
        override val remoteDataSource: RemoteChallengeSource
            get() = challengeRemoteDataSource as RemoteChallengeSource

        /** The cached challenges, each mapped with the currencies it names; unknown ones are left out. */
        @Suppress("UNCHECKED_CAST")
        override fun getChallenges(fiat: List<Currency.Fiat>, crypto: List<Currency.Crypto>): Flow<List<ChallengeData>?> =
            (challenges as Flow<List<RpChallengeData>?>).map { list ->
                list?.mapNotNull { challengeMapper.map(it, fiat, crypto) }
            }
    }
