/*
 * Sends staking actions (renewal, claim, amount change) through the operation repository's api and
 * keeps their results in the shared StakingRenewalStore, whose flows the screens observe. Claims
 * and amount changes re-fetch that staking's meta so the pendingStakings map follows the change.
 * Refreshes overwrite the stored offers, stakings and renewal state wholesale. A failed renewal
 * clears the isRenewalInProgress flag on that staking before rethrowing. Meta for one staking is
 * loaded lazily: getStakingMetaFlow starts a background refresh in the component scope when the
 * map has no entry yet.
 */
package app.rates2

import app.holder.TaggedHolder
import app.cache.StakingCache
import kotlinx.coroutines.CoroutineScope as AppScope
import app.domain.StakingOperations
import errors.HttpStatusError as HttpErrorException
import errors.ConnectionError as NoConnectionException
import app.error3.RequestTimeoutException
import app.error3.ServerError as ServerErrorException
import app.provider.UuidProvider
import app.storage.PreferenceStorage
import app.repository.OperationRepository
import app.staking.PrefixedFlow
import app.state4.StakingRenewalStore
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.staking.StakingReward
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingConfirmData
import com.jalronex.domain.entities.data.staking.StakingMeta
import com.jalronex.domain.entities.network.staking.NwClaimBody
import com.jalronex.domain.entities.network.staking.NwStakingRenewalBody
import com.jalronex.domain.entities.network.staking.NwStakingChangeAmountBody
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import marks.Marker

/**
 * Репозиторий стейкингов: продление, claim, кэш мета-данных.
 */
public class StakingRepository(
    public val operationDataSource: Marker,
    public val uuidProvider: UuidProvider,
    public val stakingCache: StakingCache,
    public val preferenceStorage: PreferenceStorage,
) : TaggedHolder(17), StakingOperations, repositories.ConfigStore {
    /**
     * A read-only view of the store's renewalState, which refreshStakingAndOperations overwrites.
     * Callers cannot set it through this property.
     */
    public val stakingsFlow = (stakingCache as StakingRenewalStore).renewalState.asStateFlow()

    public suspend fun renewStaking(
        renewalData: StakingConfirmData.StakingRenewalData,
    ) {
        val stakingId = renewalData.stakingUuid
        // applyRenewal runs only after the api call returns normally, so a failed request leaves
        // the cache as the catch block sets it.
        try {
            (operationDataSource as OperationRepository).operationApi.redeemStaking(
                stakingId,
                NwStakingRenewalBody(
                    renewalData.renewalMode,
                    preferenceStorage.currency(),
                ),
            )
            (stakingCache as StakingRenewalStore).applyRenewal(renewalData)
        } catch (exception: Exception) {
            // Only these four error types reset the flag, and only on the staking with the same
            // uuid. Any other exception skips the reset. A null stakings list stays null.
            when (exception) {
                is ServerErrorException,
                is NoConnectionException,
                is RequestTimeoutException,
                is HttpErrorException,
                -> {
                    // при ошибке сбрасываем флаг у затронутого стейкинга
                    (stakingCache as StakingRenewalStore).stakings.update { stakings ->
                        stakings?.map { staking: Staking ->
                            if (staking.uuid == stakingId) staking.copy(
                                isRenewalInProgress = false,
                            ) else staking
                        }
                    }
                }
            }
            // Rethrows in every case, so callers still see the failure after the cache reset.
            throw exception
        }
    }

    public suspend fun claimStaking(
        stakingId: String,
    ) {
        // A fresh uuid is generated on each call to identify this claim request, so two calls
        // never share an id.
        val claimId: String = uuidProvider.generateUuid()
        val currency: String = preferenceStorage.currency()

        (operationDataSource as OperationRepository).operationApi.claimStakingRewards(
            stakingId,
            NwClaimBody(claimId, currency),
        )

        // Reached only if the claim request returns without throwing. It reloads this staking's
        // entry in pendingStakings.
        fetchStakingMeta(stakingId)
    }

    public suspend fun getStakingsByCurrency(
        currency: String,
    ): List<StakingReward> = (operationDataSource as OperationRepository).getStakingRewards(currency)
        .sortedWith(WalletSortComparator(0))

    public suspend fun fetchStakingMeta(
        stakingId: String,
    ) {
        // The result is cast to StakingMeta. Any other type throws before the map is touched.
        val stakingMeta = (operationDataSource as OperationRepository).getStakingMeta(
            stakingId,
            preferenceStorage.currency(),
        ) as StakingMeta
        val stakingMetas = (stakingCache as StakingRenewalStore).pendingStakings
        // Builds a copy of the map and assigns it rather than mutating the current one, so
        // StateFlow collectors receive the updated map. An existing entry for the id is replaced.
        stakingMetas.value = stakingMetas.value.toMutableMap().apply {
            put(stakingId, stakingMeta)
        }
    }

    override suspend fun refreshStakingList(
        currencyIds: List<Currency.Crypto>,
    ) {
        val currency: String = preferenceStorage.currency()
        // The fetched offers replace confirmState wholesale; earlier offers are not merged in.
        val offers =
            (operationDataSource as OperationRepository).getStakingOffers(currency, currencyIds)
        (stakingCache as StakingRenewalStore).confirmState.value = offers
    }

    override suspend fun refreshStakingAndOperations(
        currencyIds: List<Currency.Crypto>,
        operationUuids: List<Currency.Fiat>,
    ) {
        val currency = preferenceStorage.currency()
        // Both values come from one request but are written to the store one after the other. A
        // collector can therefore briefly see the new stakings with the old renewal state.
        val (stakings, renewalState) = (operationDataSource as OperationRepository).getStakings(
            currency,
            currencyIds,
            operationUuids,
        )

        (stakingCache as StakingRenewalStore).stakings.value = stakings
        (stakingCache as StakingRenewalStore).renewalState.value = renewalState
    }

    public fun getStakingMetaFlow(
        stakingUuid: String,
    ): Flow<Any?> {
        val store = stakingCache as StakingRenewalStore
        // A missing entry launches WalletRefreshCoroutine in the component scope without waiting
        // for it. The flow is returned at once either way.
        if (store.pendingStakings.value[stakingUuid] == null) {
            (scope as AppScope).launch { WalletRefreshCoroutine(this@StakingRepository, stakingUuid).refresh() }
        }
        val stakingMetas = store.pendingStakings

        val stakingMetaFlow = PrefixedFlow(
            stakingMetas,
            stakingUuid,
            3,
        )
        // filterNotNull drops null values, so collectors receive nothing while the meta for this
        // uuid is absent.
        return (stakingMetaFlow as Flow<Any?>).filterNotNull()
    }

    /** The staking offers that refreshStakingList stores, as the staking mediator reads them. */
    override val stakingOffers: Flow<Any?>
        get() = (stakingCache as StakingRenewalStore).confirmStore as Flow<Any?>

    /** The active and pending stakings of the stored list. */
    @Suppress("UNCHECKED_CAST")
    override val activePendingStakes: Flow<List<Staking>>
        get() = (stakingCache as StakingRenewalStore).stakingItems as Flow<List<Staking>>

    /** The current stakings of the stored list. */
    @Suppress("UNCHECKED_CAST")
    override val currentStakes: Flow<List<Staking>>
        get() = (stakingCache as StakingRenewalStore).stakingSummary as Flow<List<Staking>>

    /** The finished stakings of the stored list. */
    @Suppress("UNCHECKED_CAST")
    override val finishedStakes: Flow<List<Staking>>
        get() = (stakingCache as StakingRenewalStore).stakingDetails as Flow<List<Staking>>

    /** The operation repository behind [operationDataSource]: the confirm screen's stake and unstake jobs call its api. */
    public val operationRepository: Marker get() = operationDataSource

    /** The preferences the confirm screen's jobs read the profile from. */
    public val preferenceReader: PreferenceStorage get() = preferenceStorage

    /** The ids the stake job attaches to its request. */
    public val deviceInfoProvider: UuidProvider get() = uuidProvider

    /** The stored staking with this uuid, as the cache updates it. */
    public fun getStaking(stakingUuid: String): Flow<Staking> =
        (stakingCache as StakingRenewalStore).stakings.map { stakings -> stakings?.firstOrNull { it.uuid == stakingUuid } }.filterNotNull()

    /** Changes the staked amount by [amount] (negative to take part of it out). */
    public suspend fun changeStakingAmount(stakingId: String, amount: Double) {
        (operationDataSource as OperationRepository).operationApi.updateStakingAmount(
            stakingId,
            NwStakingChangeAmountBody(uuidProvider.generateUuid(), preferenceStorage.currency(), amount),
        )
        // Reached only when the amount update succeeds. It refreshes this staking's entry in
        // pendingStakings.
        fetchStakingMeta(stakingId)
    }
}
