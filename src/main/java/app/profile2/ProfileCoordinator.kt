/*
 * Gathers the profile screen's domain mediators and repositories behind one object and inherits
 * auth and server-status handling from BaseMediator. Each suspend query takes the first emission
 * of a mediator's flow, or the result of a one-shot stories call, and reduces it to a single
 * answer: a currency pair, a balance check or a list of story URLs. The remaining properties
 * expose the same injected sources under other names for the dashboard.
 */
package app.profile2

import com.jalronex.domain.mediators.getCurrenciesDashboard
import com.jalronex.domain.mediators.getWallets
import app.base.BaseMediator
import app.analytics2.AnalyticsManager
import app.rates2.MetaRepository
import contract.ActionSource
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.stories.SeriesId
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.CryptoCurrencyMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.ExchangeMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.StoriesMediator
import com.jalronex.domain.mediators.MelriZoMediator
import com.jalronex.domain.mediators.WalletMediator
import app.rates2.ExchangeRepository
import repositories.ProfileRepository
import app.storage.PersistentPreferenceStorage
import app.storage.PreferenceStorage
import kotlinx.coroutines.flow.first

class ProfileCoordinator(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val currencyMediator: CurrencyMediator,
    val cryptoCurrencyMediator: CryptoCurrencyMediator,
    private val walletMediator: WalletMediator,
    private val rateMediator: RateMediator,
    val profileMediator: ProfileMediator,
    val fiatWalletMediator: FiatWalletMediator,
    val challengeMediator: ChallengeMediator,
    val exchangeRepository: ExchangeRepository,
    private val exchangeMediator: ExchangeMediator,
    val preferenceStorage: PreferenceStorage,
    val persistentPreferenceStorage: PersistentPreferenceStorage,
    val profileRepository: ProfileRepository,
    val storiesMediator: StoriesMediator,
    val featureToggleMediator: FeatureToggleMediator,
    private val melriZoMediator: MelriZoMediator,
    val analyticsManager: AnalyticsManager
) : BaseMediator(authMediator, serverStatusRepository), ActionSource {

    /**
     * Refreshes through the profile mediator only; nothing here reads the result.
     */
    override suspend fun updateProfile() {
        profileMediator.updateProfileInfo()
    }

    /**
     * Waits for the first list emitted by each flow. It throws NoSuchElementException when EUR or
     * BTC is missing, and ClassCastException if the EUR entry is not Fiat.
     */
    suspend fun findEurBtcPair(): Pair<Currency.Fiat, Currency.Crypto> {
        val fiats = currencyMediator.getCurrenciesDashboard().first()
        val eur = fiats.first { it.code == CurrencyCode("EUR") } as Currency.Fiat
        val crypts = cryptoCurrencyMediator.cryptoCurrencies.first()
        val btc = crypts.first { it.systemCode == "BTC" }
        return Pair(eur, btc)
    }

    suspend fun hasNoWalletBalance(): Boolean {
        val wallets = walletMediator.getWallets().first()
        // all() is true on an empty list, so a user with no wallets counts as having no balance; a
        // wallet at 0.0 or below also counts as empty.
        return wallets.all { it.balance <= 0.0 }
    }

    suspend fun fetchKycEducationStories(): List<String> {
        // orEmpty turns a null stories result into an empty list, so callers get a list of URLs
        // rather than null.
        return storiesMediator.getStories(SeriesId.KycEducation).orEmpty().map { it.url }
    }

    suspend fun fetchZeroFeeStories(): List<String> {
        return storiesMediator.getStories(SeriesId.ZeroFees).orEmpty().map { it.url }
    }

    // The dashboard reads the coordinator's sources under their repository names.
    val userPreferences: PreferenceStorage get() = preferenceStorage
    val appPreferences: PersistentPreferenceStorage get() = persistentPreferenceStorage
    val userSettingsRepository: WalletMediator get() = walletMediator
    /**
     * The getter builds a new DashboardRateSource on each read, unlike popularCryptoRepository
     * below, which is created once on first access.
     */
    val walletRepository: DashboardRateSource get() = DashboardRateSource(rateMediator, currencyMediator, walletMediator)
    val buyCryptoRepository: ExchangeMediator get() = exchangeMediator
    val currencyRepository: CurrencyMediator get() = currencyMediator
    val challengeRepository: ChallengeMediator get() = challengeMediator
    val huntRepository: MelriZoMediator get() = melriZoMediator

    /** The dashboard's popular coins, read from the exchange's popular pairs. */
    val popularCryptoRepository: Any by lazy { app.popular.PopularCryptoRepository(exchangeRepository.exchangeDataSource) }

}
