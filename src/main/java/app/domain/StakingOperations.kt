package app.domain

import com.jalronex.domain.entities.data.currency.Currency

/**
 * The user's stakings and the staking offers, loaded into the staking cache;
 * app.rates2.StakingRepository implements it.
 */
interface StakingOperations {
    /** Loads the staking offers for [currencyIds] into the cache. */
    suspend fun refreshStakingList(currencyIds: List<Currency.Crypto>)

    /** Loads the user's stakings and their renewal state into the cache. */
    suspend fun refreshStakingAndOperations(currencyIds: List<Currency.Crypto>, operationUuids: List<Currency.Fiat>)
}
