package app.mediator

import app.base.BaseMediator

import app.rates2.MetaRepository
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.WalletMediator
import ui.feed.WalletRateProvider
import repositories.FeatureToggleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Declares no members, so WalletRateProvider is served by BaseMediator or the interface's
 * defaults; the extra mediators are held privately.
 */
class WalletRateUseCase(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    private val currencyMediator: CurrencyMediator,
    private val fiatWalletMediator: FiatWalletMediator,
    private val walletMediator: WalletMediator,
    private val rateMediator: RateMediator,
    private val featureToggleRepository: FeatureToggleRepository
) : BaseMediator(authMediator, serverStatusRepository), WalletRateProvider {

    /** The wallet picker's sources, under the names its view model reads them by. */
    val currencyRepository: CurrencyMediator get() = currencyMediator
    val featureFlagRepository: FeatureToggleRepository get() = featureToggleRepository
    val rateRepository: RateMediator get() = rateMediator
    val walletRepository: WalletRateUseCase get() = this

    /** Whether the user may use the euro products (the fiat wallets' access check). */
    fun isEuroProductsEnabled(): Flow<Boolean> = fiatWalletMediator.isEuroProductsEnabled

    /** The user's crypto and fiat wallets together, each time either list changes. */
    fun getWallets(): Flow<PickerWallets> =
        combine(walletMediator.wallets, fiatWalletMediator.fiatWallets) { crypto, fiat -> PickerWallets(crypto, fiat) }

}
