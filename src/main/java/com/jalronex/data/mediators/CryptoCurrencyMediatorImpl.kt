/*
 * Exposes the crypto currency list as a flow from the repository's data source, derives a
 * single-currency flow from it, and forwards token info and quote requests to the repository's
 * remote data source. Both flows call observeCryptoCurrencies again on each access.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.TokenInfoData
import com.jalronex.domain.entities.data.exchange.TokenQuoteData
import com.jalronex.domain.mediators.CryptoCurrencyMediator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.repository.MetaRepository as InfoRemoteDataSourceImpl
import app.rates2.CryptoCurrencyRepository
import app.rates2.CryptoCurrencyRepository as CryptoCurrencyRepositoryImpl

class CryptoCurrencyMediatorImpl(
	private val cryptoCurrencyRepository: CryptoCurrencyRepository
) : CryptoCurrencyMediator {

	/**
	 * Custom getter, so each read asks the data source for a new flow rather than returning a
	 * shared one.
	 */
	override val cryptoCurrencies: Flow<List<Currency.Crypto>>
		get() = (cryptoCurrencyRepository as CryptoCurrencyRepositoryImpl).cryptoCurrenciesDataSource
			.observeCryptoCurrencies()

	/**
	 * Emits the first currency whose code equals the argument, or null if none does, and
	 * re-evaluates on every list emission.
	 */
	override fun getCryptoCurrency(code: String): Flow<Currency.Crypto?> {
		// Matches on systemCode; if two entries share it, only the earlier one in the list is
		// emitted.
		return (cryptoCurrencyRepository as CryptoCurrencyRepositoryImpl).cryptoCurrenciesDataSource
			.observeCryptoCurrencies()
			.map { currencies ->
				currencies.find { it.systemCode == code }
			}
	}

	/**
	 * Token info is requested in the repository's current language, whereas the quote takes no
	 * language.
	 */
	override suspend fun getTokenInfo(currencyCode: String): TokenInfoData {
		val repository = cryptoCurrencyRepository as CryptoCurrencyRepositoryImpl
		return (repository.remoteDataSource as InfoRemoteDataSourceImpl)
			.getTokenInfo(currencyCode, repository.languageProvider.getLanguage())
	}

	override suspend fun getTokenQuote(currencyCode: String): TokenQuoteData {
		return ((cryptoCurrencyRepository as CryptoCurrencyRepositoryImpl).remoteDataSource as InfoRemoteDataSourceImpl)
			.getTokenQuote(currencyCode)
	}
}
