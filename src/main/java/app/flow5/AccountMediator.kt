/*
 * Gives callers one object that holds the domain mediators and repositories they need, and itself
 * answers two questions: the balance held in a currency and the terms-of-use link. The balance
 * flow picks the crypto or the fiat wallet stream by the currency's subtype. It maps each emitted
 * wallet list to the balance of the first wallet whose currency equals the argument, so the result
 * updates whenever that stream emits. The link is read by casting the consent repository down to
 * ConsentRepositoryImpl, casting its agreements service to the remote agreements source, and
 * calling that source directly.
 */
package app.flow5

import com.jalronex.domain.mediators.getFiatWallets
import com.jalronex.domain.mediators.getWallets
import app.analytics2.AnalyticsHolder
import app.analytics2.AnalyticsManager
import app.auth8.MediatorSupport
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.mediators.AmlMediator
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ChallengeMediator
import com.jalronex.domain.mediators.CryptoCurrencyMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.ExchangeMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.TransactionMediator
import com.jalronex.domain.mediators.WalletMediator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.payments.CardEvent
import app.rates2.ConsentRepositoryImpl
import app.rates2.MetaRepository
import marks.AgreementsRemoteDataSource as AgreementsService
import app.repository.ConsentRepository
import app.rates2.ExchangeRepository
import repositories.ProfileRepository
import app.storage.PreferenceStorage

/**
 * Four constructor parameters without val go only to MediatorSupport, and each val parameter
 * becomes a public property. When several wallets share the currency, firstOrNull makes the first
 * one in the list win. For example, with crypto wallets holding 2.5 and 0.0 for two coins, asking
 * for the second coin emits 0.0. Asking for a coin that has no wallet also emits 0.0, so the two
 * cases cannot be told apart. A null termsOfUseUrl yields an empty string, and the casts work only
 * when the consent repository passed in is a ConsentRepositoryImpl.
 */
class AccountMediator(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    amlMediator: AmlMediator,
    consentRepository: ConsentRepository,
    val currencyMediator: CurrencyMediator,
    val cryptoCurrencyMediator: CryptoCurrencyMediator,
    val rateMediator: RateMediator,
    val exchangeMediator: ExchangeMediator,
    val walletMediator: WalletMediator,
    val fiatWalletMediator: FiatWalletMediator,
    val challengeMediator: ChallengeMediator,
    val profileMediator: ProfileMediator,
    val transactionMediator: TransactionMediator,
    val exchangeRepository: ExchangeRepository,
    val profileRepository: ProfileRepository,
    val analyticsManager: AnalyticsManager,
    val tradeAnalyticsManager: AnalyticsHolder,
    val preferenceStorage: PreferenceStorage
) : MediatorSupport(serverStatusRepository, authMediator, amlMediator, consentRepository), CardEvent {

    /** The preferences, under the name the trading screen's first-opening step reads them by. */
    @JvmField
    val preferences: PreferenceStorage = preferenceStorage

    /** The trade analytics, under the name the trading screen's first-opening step reads them by. */
    @JvmField
    val analytics: AnalyticsHolder = tradeAnalyticsManager

    // Emits the balance held in the given currency, or 0.0 when no wallet holds it.
    fun getWalletsByCurrency(currency: Currency): Flow<Double> =
        when (currency) {
            is Currency.Crypto -> walletMediator.getWallets().map { wallets ->
                wallets.firstOrNull { it.currency == currency }?.balance ?: 0.0
            }
            is Currency.Fiat -> fiatWalletMediator.getFiatWallets().map { wallets ->
                wallets.firstOrNull { it.currency == currency }?.balance ?: 0.0
            }
        }

    // Reads the agreements straight from the consent repository's service.
    suspend fun fetchTermsOfUseUrl(): String =
        ((consentRepository as ConsentRepositoryImpl).agreementsService as AgreementsService)
            .getAgreements().termsOfUseUrl ?: ""
}
