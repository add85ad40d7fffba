/*
 * Implements the crypto currency data source over a dispatcher set and an asset DAO, with an empty
 * body.
 */
package app.repository

import app.db.insert.CryptoAssetDao
import app.dispatchers.AppDispatchers
import marks.CryptoCurrencyDataSource

class CryptoCurrencyRepositoryImpl (val dispatchers: AppDispatchers, val cryptoCurrencyDao: CryptoAssetDao) :
    CryptoCurrencyDataSource {

}
