package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import com.jalronex.domain.mediators.CurrencyMediator
import app.dispatchers.AppDispatchers
import fn.CurrencyRepository
import repositories.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CurrencyMediatorImpl(
    dispatchers: AppDispatchers,
    private val currencyRepository: CurrencyRepository,
    private val profileRepository: ProfileRepository,
) : BaseMediatorImpl(dispatchers), CurrencyMediator {

    override fun getCurrencies(): Flow<List<Currency.Fiat>> {
        return currencyRepository.currencyFlow.observe()
    }

    override fun getCurrenciesDashboard(): Flow<List<Currency.Fiat>> {
        // Keeps only the currencies whose codes the repository lists
        return getCurrencies().map { currencies ->
            val codesEnabled = currencyRepository.loadCurrencies()
            // Keeps the repository's order; an empty set of enabled codes gives an empty list.
            currencies.filter { codesEnabled.contains(it.code) }
        }
    }

    override fun getCurrency(currencyCode: String): Flow<Currency.Fiat> {
        return currencyRepository.observeCurrency(currencyCode)
    }

    override suspend fun getDefaultCurrencyData(): Currency.Fiat {
        return currencyRepository.getFiatCurrency()
    }

    override fun getEuro(): Flow<Currency.Fiat> {
        return currencyRepository.observeCurrency(FiatCurrencyCode.EUR.systemCode)
    }

    override suspend fun setDefaultCurrencyCode(currencyCode: String) {
        // The profile is written first; if that throws, the selected currency stays as it was.
        profileRepository.setDefaultCurrencyCode(currencyCode)
        currencyRepository.selectFiatCurrency(currencyCode)
    }

    override fun subscribeDefaultCurrency(): Flow<Currency.Fiat> {
        return currencyRepository.selectedCurrencyFlow.observe()
    }

    override suspend fun syncDefaultCurrencySetting() {
        // Reapplies the profile's stored code without writing the profile.
        val defaultCurrency = profileRepository.getDefaultCurrency()
        currencyRepository.selectFiatCurrency(defaultCurrency.currencyCode)
    }
}
