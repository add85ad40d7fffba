/*
 * Merges the live fiat currency and crypto lists into the repository's challenge stream, then
 * derives per-uuid, completed and available views from that one stream. The other calls pass
 * challenge and acquisition-flow actions straight to the repository, its remote data source or its
 * API, reading the user id from preference storage at each call. buildBuyCryptoSharedState
 * resolves a flow's currency codes against the same two currency repositories. The accessors hold
 * no cache, so each call, and each read of the overriding properties, builds a new pipeline.
 */
package com.jalronex.data.mediators

import app.dispatchers.AppDispatchers
import repositories.ChallengeRepo
import app.rates2.CryptoCurrencyRepository as CryptoCurrencyRepo
import app.rates2.CurrencyRepository
import com.jalronex.domain.entities.data.buycrypto.BuyCryptoSharedState
import com.jalronex.domain.entities.data.buycrypto.CreateOrderActionRequest
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlowCreateRequest
import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData
import com.jalronex.domain.entities.data.challenge.ChallengeData
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.network.chalenge.NwUserAcquisitionActionRequest
import com.jalronex.domain.enums.challenge.ChallengeStatus
import com.jalronex.domain.mediators.ChallengeMediator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull
import api.UserAcquisitionApi

internal class ChallengeMediatorImpl(
    dispatchers: AppDispatchers,
    private val challengeRepository: ChallengeRepo,
    private val currencyRepository: CurrencyRepository,
    private val cryptoCurrencyRepository: CryptoCurrencyRepo,
) : BaseMediatorImpl(dispatchers), ChallengeMediator {
    @JvmName("challengesFlow")
    fun getChallenges(): Flow<List<ChallengeData>?> {
        // combine emits only after both sources have emitted, then again whenever either changes;
        // flatMapLatest cancels the previous repository flow, so a currency change switches
        // collectors to the list built for the new pair.
        return currencyRepository.getCurrencyFlow().combine(cryptoCurrencyRepository.getCryptoCurrencies()) { fiat, crypto ->
            Pair(fiat, crypto)
        }.flatMapLatest {
            challengeRepository.getChallenges(it.first, it.second)
        }
    }

    override fun getChallenge(challengeUuid: String): Flow<ChallengeData?> {
        // A null list stays null, and a uuid with no match also gives null; if uuids repeat, find
        // returns the first match.
        return getChallenges().map { list -> list?.find { it.uuid == challengeUuid } }
    }

    @JvmName("completedChallengesFlow")
    fun getCompletedChallenges(): Flow<List<ChallengeData>?> {
        // Items with a null status fall in neither view: a list with one COMPLETED item, one
        // null-status item and one other item yields one item here, one in the available view and
        // drops the null one.
        return getChallenges().map { list -> list?.filter { it.status != null && it.status == ChallengeStatus.COMPLETED } }
    }

    @JvmName("availableChallengesFlow")
    fun getAvailableChallenges(): Flow<List<ChallengeData>?> {
        return getChallenges().map { list -> list?.filter { it.status != null && it.status != ChallengeStatus.COMPLETED } }
    }

    override suspend fun updateChallenges() {
        challengeRepository.fetchAndCacheChallenges()
    }

    override suspend fun activate(challengeUuid: String) {
        challengeRepository.activateChallenge(challengeUuid)
    }

    override suspend fun claimReward(challengeUuid: String): ChallengeClaimRewardData {
        return challengeRepository.claimReward(challengeUuid)
    }

    override suspend fun cancelAcquisition(flowId: String) {
        challengeRepository.remoteDataSource.challengeApi.cancelAcquisitionFlow(flowId)
    }

    override suspend fun dismissUserAcquisitionFlow(flowId: String) {
        challengeRepository.remoteDataSource.challengeApi.dismissAcquisitionFlow(flowId)
    }

    override suspend fun postAcquisitionFlow(request: UserAcquisitionFlowCreateRequest): UserAcquisitionFlow {
        val remote = challengeRepository.remoteDataSource
        // The user id is read fresh for every request rather than held by the mediator.
        return remote.createUserAcquisitionFlow(
            userId = challengeRepository.preferenceStorage.getUserId(),
            request = request
        )
    }

    override suspend fun getUserAcquisitionFlows(): List<UserAcquisitionFlow> {
        val remote = challengeRepository.remoteDataSource
        return remote.getUserAcquisitionFlows(userId = challengeRepository.preferenceStorage.getUserId())
    }

    override suspend fun buildBuyCryptoSharedState(
        buyCrypto: UserAcquisitionFlow.BuyCryto,
    ): BuyCryptoSharedState? {
        // Any missing field returns null before any repository is waited on.
        val sourceSystemCode = buyCrypto.sourceCurrency ?: return null
        val targetSystemCode = buyCrypto.targetCurrency ?: return null
        val targetNetwork = buyCrypto.targetNetwork ?: return null

        // Suspends until the observed currency emits a Fiat value; non-fiat emissions are skipped.
        val fiat = currencyRepository.observeCurrency(sourceSystemCode)
            .filterIsInstance<Currency.Fiat>()
            .first()

        // Waits for the first non-empty crypto list before looking up the target currency
        val crypto = cryptoCurrencyRepository.getCryptoCurrencies()
            .first { it.isNotEmpty() }
            .firstOrNull {
                // Both system code and network must match; if the first non-empty list has no
                // match, null is returned and later lists are not consulted.
                it.systemCode == targetSystemCode && it.network == targetNetwork
            } ?: return null

        // A null sourceAmount gives an empty amount string and a balance of 0.0; the crypto
        // address always starts empty.
        return BuyCryptoSharedState(
            flowId = buyCrypto.uuid,
            flowType = buyCrypto.flowType,
            fiat = fiat,
            crypto = crypto,
            sourceAmountString = buyCrypto.sourceAmount?.toString().orEmpty(),
            targetCryptoAddress = "",
            formattedFiatWalletBalance = buyCrypto.sourceAmount?.toDouble() ?: 0.0,
            flow = buyCrypto,
        )
    }

    /**
     * Any value the API call returns is discarded; the flow id and the converted request are
     * passed through unchanged.
     */
    override suspend fun callAcquisitionAction(data: CreateOrderActionRequest) {
        val remote = challengeRepository.remoteDataSource
        remote.challengeApi
            .performAcquisitionAction(data.flowId, NwUserAcquisitionActionRequest.of(data))
    }

    // The interface's flows, built by the functions above; the full list waits for the first load.

    override val challenges: Flow<List<ChallengeData>> get() = getChallenges().filterNotNull()

    /**
     * Unlike challenges, these views keep null emissions, so collectors see null until the first
     * load.
     */
    override val availableChallenges: Flow<List<ChallengeData>?> get() = getAvailableChallenges()

    override val completedChallenges: Flow<List<ChallengeData>?> get() = getCompletedChallenges()
}

// The acquisition-flow API's calls under the names the mediator makes them by.

private suspend fun UserAcquisitionApi.cancelAcquisitionFlow(flowId: String) = cancelUserAcquisitionFlow(flowId)

private suspend fun UserAcquisitionApi.dismissAcquisitionFlow(flowId: String) = dismissUserAcquisitionFlow(flowId)

/**
 * Only renames the call; the flow id and request reach the API unchanged.
 */
private suspend fun UserAcquisitionApi.performAcquisitionAction(flowId: String, request: NwUserAcquisitionActionRequest) =
    postUserAcquisitionAction(flowId, request)
