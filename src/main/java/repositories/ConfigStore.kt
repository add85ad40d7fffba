package repositories

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.staking.Staking
import kotlinx.coroutines.flow.Flow

/**
 * The staking repository as the staking mediator reads it: the stored offers and stakings, and
 * their refreshes; app.rates2.StakingRepository implements it.
 */
interface ConfigStore {
    val stakingOffers: Flow<Any?>

    val activePendingStakes: Flow<List<Staking>>

    val currentStakes: Flow<List<Staking>>

    val finishedStakes: Flow<List<Staking>>

    suspend fun refreshStakingList(currencyIds: List<Currency.Crypto>)

    suspend fun refreshStakingAndOperations(
        availableCryptoCurrencies: List<Currency.Crypto>,
        availableFiats: List<Currency.Fiat>,
    )
}
