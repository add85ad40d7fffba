package app.db.insert

import com.jalronex.domain.entities.database.crypto.currency.DbCryptoCurrencyWithAssetData

// Suspend block that saves the given currencies and their assets through the dao
class LoadAssetsLambda(
    val dao: CryptoAssetDao,
    val currencies: ArrayList<DbCryptoCurrencyWithAssetData>
) {

    /**
     * Any exception from the dao call reaches the caller unchanged.
     */
    suspend operator fun invoke() {
        dao.loadAssets(currencies)
    }

}
