/*
 * Exposes staking data to the domain layer. Offers come straight from the config store. The three
 * staking-list streams follow the profile: verified profiles get the store's stream, and others
 * get an empty list. The request methods take one snapshot of the current crypto currencies, plus
 * fiats and the profile for stakings, and ask the store to refresh. Stakings are refreshed only
 * for verified profiles.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.mediators.StakingMediator
import app.dispatchers.AppDispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import repositories.ConfigStore
import repositories.CryptoRepository
import app.rates2.CurrencyRepository
import repositories.ProfileRepository

class StakingMediatorImpl(
    dispatchers: AppDispatchers,
    private val cryptoCurrencyRepository: CryptoRepository,
    private val fiatCurrencyRepository: CurrencyRepository,
    private val stakingRepository: ConfigStore,
    private val profileRepository: ProfileRepository,
) : BaseMediatorImpl(dispatchers), StakingMediator {

    override fun subscribeStakingOffers() =
        stakingRepository.stakingOffers

    override suspend fun requestStakingOffers() {
        // first() suspends until the crypto stream emits once, so the refresh uses a single
        // snapshot instead of staying subscribed.
        val cryptoCurrencies = cryptoCurrencyRepository.cryptoCurrencies.first()
        stakingRepository.refreshStakingList(cryptoCurrencies)
    }

    /**
     * flatMapLatest cancels the previous inner stream on every profile emission, so a profile that
     * loses verification stops receiving store updates and gets an empty list. The same switching
     * applies in the two methods below.
     */
    override fun subscribeActiveAndPendingStakings() =
        profileRepository.profileFlow.flatMapLatest { profileData ->
            // Unverified profiles see a single empty list
            val activePendingStakesFlow = profileData.takeIf { it.isVerified }?.let {
                stakingRepository.activePendingStakes
            } ?: flowOf(emptyList())
            activePendingStakesFlow
        }

    override fun subscribeCurrentStakings() =
        profileRepository.profileFlow.flatMapLatest { profileData ->
            // Unverified profiles see a single empty list
            val currentStakesFlow = profileData.takeIf { it.isVerified }?.let {
                stakingRepository.currentStakes
            } ?: flowOf(emptyList())
            currentStakesFlow
        }

    override fun subscribeFinishedStakings() =
        profileRepository.profileFlow.flatMapLatest { profileData ->
            // Unverified profiles see a single empty list
            val finishedStakesFlow = profileData.takeIf { it.isVerified }?.let {
                stakingRepository.finishedStakes
            } ?: flowOf(emptyList())
            finishedStakesFlow
        }

    /**
     * The crypto currencies, fiats and profile are read in that order, each waiting for its first
     * emission, before any refresh is started.
     */
    override suspend fun requestStakings() {
        val availableCryptoCurrencies = cryptoCurrencyRepository.cryptoCurrencies.first()
        val fiats = fiatCurrencyRepository.currencyFlow.first()
        val userProfile = profileRepository.profileFlow.first()
        // For an unverified profile nothing is refreshed and the method returns normally.
        userProfile.takeIf { it.isVerified }?.let {
            stakingRepository.refreshStakingAndOperations(
                availableCryptoCurrencies = availableCryptoCurrencies,
                availableFiats = fiats,
            )
        }
    }
}
