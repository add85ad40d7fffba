package app.repository

import com.jalronex.domain.entities.data.currency.Currency
import kotlinx.coroutines.flow.Flow

/**
 * The fiat currencies and the one the user chose; app.rates2.CurrencyRepository implements it.
 */
interface CurrencyRepositoryContract {
    /** The currencies, from the cache or else from the server. */
    suspend fun loadCurrencies(): List<Currency>

    /** The fiat currency of [code], each time the list changes; null when the list lacks it. */
    fun observeCurrency(code: String): Flow<Currency.Fiat?>

    /** The chosen fiat currency; the first call with none stored chooses EUR. */
    suspend fun getFiatCurrency(): Currency.Fiat

    /** Chooses the fiat currency of [code]; an unknown code changes nothing. */
    suspend fun selectFiatCurrency(code: String)
}
