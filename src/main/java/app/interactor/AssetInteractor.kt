package app.interactor

import app.db.insert.CryptoAssetDao
import app.db.insert.Dao3

/**
 * The local asset data: the DAO of the crypto assets and the one of the currencies.
 */
class AssetInteractor(
    val assetDao: CryptoAssetDao,
    val currencyDao: Dao3,
)
