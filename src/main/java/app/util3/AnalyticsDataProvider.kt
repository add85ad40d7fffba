/*
 * Gathers parameters for analytics events from the mediators, the profile repository and the
 * device locale. pairTradingParams reports the balances and codes of two currencies, reading each
 * balance from the first emission of the crypto or fiat wallet flow. getAnalyticsParams builds the
 * general set: verification status, app version, a total balance labelled EUR and rounded to two
 * decimals, region, system language and the default fiat code. Absent balances, rates or region
 * become 0.0 or empty strings. Several values, however, come through casts that throw if the
 * objects have other types.
 */
package app.util3

import android.content.res.Resources
import android.os.Build
import app.analytics.AnalyticParamsProvider
import app.events.loggers.ContextEventLogger as LocationProvider
import app.events.loggers.ContextEventLogger as GeocoderLocationProvider
import android.app.LocaleManager
import androidx.core.os.LocaleListCompat as LocaleListWrapper
import repositories.ProfileRepository
import app.rates2.ProfileRepositoryImpl
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.Currency.Crypto
import com.jalronex.domain.entities.data.currency.Currency.Fiat
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.TotalBalancesData
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FiatWalletMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.WalletMediator
import kotlin.math.round
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class AnalyticsDataProvider(
    private val currencyMediator: CurrencyMediator,
    private val locationProvider: LocationProvider,
    private val profileRepository: ProfileRepository,
    private val rateMediator: RateMediator,
    private val walletMediator: WalletMediator,
    private val fiatWalletMediator: FiatWalletMediator,
    private val localeProvider: AppLocaleProvider,
) : AnalyticParamsProvider {

    /**
     * Keys prefixed asset1 describe fromCode and asset2 describe toCode. trading_pair is added
     * only when withPair is true; for example, names BTC and EUR give BTC/EUR.
     */
    override suspend fun pairTradingParams(
        fromCode: Currency,
        toCode: Currency,
        withPair: Boolean,
    ): Map<String, Any?> {
        val balanceFrom = getBalance(fromCode)
        val balanceTo = getBalance(toCode)

        val params = mutableMapOf(
            "asset1_balance" to balanceFrom,
            "asset2_balance" to balanceTo,
            "asset1_currency" to fromCode.code.name,
            "asset2_currency" to toCode.code.name,
        )

        if (withPair) {
            params["trading_pair"] = "${fromCode.code.name}/${toCode.code.name}"
        }

        return params
    }

    /**
     * Only the first emission of the wallet flow is read, so the result is a snapshot, not a live
     * value. Crypto wallets match on code value ignoring case, so btc matches BTC. Fiat wallets
     * match by Currency equality. No emission, no matching wallet or a null balance all give 0.0.
     */
    private suspend fun getBalance(code: Currency): Double {
        return when (code) {
            is Crypto -> walletMediator.wallets.firstOrNull()
                ?.firstOrNull { it.currency.code.value.equals(code.code.value, true) }?.balance
            is Fiat -> fiatWalletMediator.fiatWallets.firstOrNull()?.firstOrNull {
                (it.currency as Currency) == code
            }?.balance
        } ?: 0.0
    }

    override suspend fun getAnalyticsParams(appVersion: String): Map<String, Any> {
        // The default currency must be Fiat; any other Currency type makes this cast throw
        // ClassCastException, and no params are returned.
        val defaultFiat = currencyMediator.getDefaultCurrencyData() as Fiat

        // kyc_passed requires profileRepository to be a ProfileRepositoryImpl, or the cast throws.
        // total_balance_amount rounds to two decimals: 12.3456 becomes 1234.56, rounds to 1235.0
        // and divides back to 12.35. A null total gives 0.0, and an undetected country gives an
        // empty device_region.
        return mapOf(
            "platform" to "Android",
            "kyc_passed" to (profileRepository as ProfileRepositoryImpl).isUserProfileVerified(),
            "app_version" to appVersion,
            "total_balance_amount" to (getTotalBalanceInFiat()?.let { round(it * 100) / 100 } ?: 0.0),
            "total_balance_currency" to FiatCurrencyCode.EUR.systemCode,
            "device_region" to ((locationProvider as GeocoderLocationProvider).countryProvider.detectCountryCode() ?: ""),
            "device_language" to getCurrentLanguage(),
            "currency" to defaultFiat.systemCode
        )
    }

    private suspend fun getTotalBalanceInFiat(): Double? {
        // first() suspends until totalBalance emits; a null emission ends the conversion with
        // null.
        val totalBalance = rateMediator.totalBalance.first() as TotalBalancesData? ?: return null
        val eurCode = CurrencyCode(FiatCurrencyCode.EUR.systemCode)
        if (totalBalance.currencyCode == eurCode) {
            return totalBalance.totalBalanceDashboard
        }
        // Convert the balance using the EUR rate
        val fromCurrency = currencyMediator.getCurrency(eurCode.value).first() ?: return null
        val rate = rateMediator.getDefaultCurrencyRate(fromCurrency).first() as RateData
        // A null rate yields null. Otherwise the dashboard total is divided by the rate, so 200.0
        // with a rate of 1.25 returns 160.0.
        return rate.rate?.let { totalBalance.totalBalanceDashboard / it }
    }

    // System language, falling back to the system configuration if the lookup fails
    private fun getCurrentLanguage(): String = try {
        var locales = LocaleListWrapper.getEmptyLocaleList()
        // LocaleManager exists from API 33; there the locales come from the "locale" system
        // service, and a null service leaves the list empty. Earlier versions rebuild the list
        // from the system configuration's language tags.
        if (Build.VERSION.SDK_INT >= 33) {
            val localeManager = localeProvider.appContext.getSystemService("locale")
            if (localeManager != null) {
                locales = LocaleListWrapper.wrap((localeManager as LocaleManager).systemLocales)
            }
        } else {
            locales = LocaleListWrapper.forLanguageTags(
                Resources.getSystem().configuration.locales.toLanguageTags()
            )
        }
        // Only the language subtag is kept, so en-GB yields en, and an empty list yields an empty
        // string. Unlike AppLocaleProvider, this reads system locales rather than the app's own.
        locales.get(0)?.language ?: ""
    } catch (e: Exception) {
        try {
            Resources.getSystem().configuration.locales.get(0).language
        } catch (e: Exception) {
            ""
        }
    }
}
