/*
 * Exposes fiat currency data by delegating to a currency repository, while the profile repository
 * stores the default currency code. Currency lists, single currencies and the selected currency
 * come straight from repository flows. Setting the default writes it to the profile and then
 * selects it in the currency repository, and syncing copies the profile's default back into that
 * selection.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import com.jalronex.domain.mediators.CurrencyMediator
import app.dispatchers.AppDispatchers
import app.rates2.CurrencyRepository
import repositories.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CurrencyMediatorImpl(
    dispatchers: AppDispatchers,
    private val currencyRepository: CurrencyRepository,
    private val profileRepository: ProfileRepository,
) : BaseMediatorImpl(dispatchers), CurrencyMediator {

    /**
     * The JVM name keeps this function from clashing with the getter of the currencies property,
     * which would otherwise compile to the same getCurrencies signature.
     */
    @JvmName("currenciesFlow")
    fun getCurrencies(): Flow<List<Currency.Fiat>> {
        return currencyRepository.currencyFlow.observe()
    }

    @JvmName("currenciesDashboardFlow")
    fun getCurrenciesDashboard(): Flow<List<Currency.Fiat>> {
        // Keeps only the currencies whose codes the repository lists
        return getCurrencies().map { currencies ->
            val codesEnabled = currencyRepository.loadCurrencies()
            // For example, enabled codes USD and EUR with an emitted list USD, GBP, EUR give USD,
            // EUR, in the emitted order.
            currencies.filter { currency -> codesEnabled.any { it.code == currency.code } }
        }
    }

    override fun getCurrency(currencyCode: String): Flow<Currency.Fiat?> {
        return currencyRepository.observeCurrency(currencyCode)
    }

    override suspend fun getDefaultCurrencyData(): Currency.Fiat {
        return currencyRepository.getFiatCurrency()
    }

    @JvmName("euroFlow")
    fun getEuro(): Flow<Currency.Fiat?> {
        return currencyRepository.observeCurrency(FiatCurrencyCode.EUR.systemCode)
    }

    override suspend fun setDefaultCurrencyCode(currencyCode: String) {
        // The profile is written first, so if this call throws, the selection is left unchanged.
        profileRepository.setDefaultCurrencyCode(currencyCode)
        currencyRepository.selectFiatCurrency(currencyCode)
    }

    override fun subscribeDefaultCurrency(): Flow<Currency.Fiat> {
        return currencyRepository.selectedCurrencyFlow.observe()
    }

    override suspend fun syncDefaultCurrencySetting() {
        val defaultCurrency = profileRepository.getDefaultCurrency()
        currencyRepository.selectFiatCurrency(defaultCurrency.currencyCode)
    }

    /**
     * Each read of these properties calls the matching function and gets a new flow.
     */
    override val currencies: Flow<List<Currency.Fiat>>
        get() = getCurrencies()

    override val currenciesDashboard: Flow<List<Currency.Fiat>>
        get() = getCurrenciesDashboard()

    override val euro: Flow<Currency.Fiat?>
        get() = getEuro()
}
