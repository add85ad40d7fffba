/*
 * Extends the staking base with wallet and feature toggle mediators and one lookup, which resolves
 * a crypto currency to the uuid of the first wallet held in it.
 */
package app.staking

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.WalletMediator
import kotlinx.coroutines.flow.first
import app.rates2.MetaRepository
import app.holder.TaggedHolder as ConfigStore

class WalletUuidUseCase(
    stakingRepository: ConfigStore,
    val walletMediator: WalletMediator,
    val featureToggleMediator: FeatureToggleMediator,
    rateMediator: RateMediator,
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    currencyMediator: CurrencyMediator
) : StakingUseCaseBase(
    authMediator,
    currencyMediator,
    rateMediator,
    stakingRepository,
    serverStatusRepository
), FlowSource {
    /**
     * This is the same object as the base's stakingRepository.
     */
    val offerRepository: ConfigStore = stakingRepository

    suspend fun findWalletUuid(crypto: Currency.Crypto): String? {
        // Suspends until wallets emits once and reads only that snapshot. It compares the whole
        // currency with equals, unlike WalletBalanceEmitter, which compares code and network. An
        // empty list or no match returns null.
        return walletMediator.wallets.first().firstOrNull { it.currency == crypto }?.uuid
    }
}
