/*
 * Turns a fixed list of crypto currencies into database rows and loads them through the DAO held
 * by the repository.
 */
package app.repository

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyWithAssetData

class CryptoCurrencyWriter (val currencies: List<Currency.Crypto>,
                            private val cryptoCurrencyRepository: CryptoCurrencyRepositoryImpl,
) {

    suspend fun write() {
        // Each currency becomes one row through the row type's factory, keeping the list order.
        val cryptoCurrencies = currencies.map(DbCryptoCurrencyWithAssetData.Companion::of)
        cryptoCurrencyRepository.cryptoCurrencyDao.loadAssets(ArrayList(cryptoCurrencies))
    }
}
