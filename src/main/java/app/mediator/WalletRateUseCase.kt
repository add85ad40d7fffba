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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filterIsInstance
import com.jalronex.domain.enums.wallet.WalletPickerMode
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.entities.data.currency.Currency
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

    /** Whether the MICA fiat wallets are on (the feature toggle). */
    fun isMicaFiatWalletEnabled(): Flow<Boolean> =
        featureToggleRepository.subscribeToggle(FeatureToggles.MICA_FIAT_WALLET.key).map { it.isEnabled }

    /** Whether USDC is delisted (the feature toggle): the picker then hides USDC wallets. */
    fun isUsdcDelistedFlowEnabled(): Flow<Boolean> =
        featureToggleRepository.subscribeToggle(FeatureToggles.USDC_DELISTED_FLOW.key).map { it.isEnabled }

    /** The user's default (base) fiat currency, once it is known. */
    fun getDefaultCurrency(): Flow<Currency.Fiat> = currencyMediator.subscribeDefaultCurrency().filterNotNull()

    /** The euro currency, once it is known. */
    fun getEuro(): Flow<Currency.Fiat> = currencyMediator.euro.filterIsInstance<Currency.Fiat>()

    /** The user's fiat wallets, each time they change. */
    fun getFiatWalletsFlow(): Flow<List<FiatWalletData>> = fiatWalletMediator.fiatWallets

    /** The crypto wallets the picker offers in [mode]: every wallet of the user. */
    @Suppress("UNUSED_PARAMETER")
    fun getWallets(mode: WalletPickerMode): Flow<List<WalletData>> = walletMediator.wallets

    /** The rates of every currency. */
    @Suppress("UNCHECKED_CAST")
    fun getRatesForAllCurrencies(): Flow<List<RateData>> = rateMediator.ratesForAllCurrencies as Flow<List<RateData>>

}
