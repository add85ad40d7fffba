package app.repository

import app.db.insert.Dao12 as WalletDao
import app.db.insert.lambda.DbOperation
import app.support.runOnDatabase
import com.jalronex.domain.entities.data.wallet.RpWalletData as Wallet
import com.jalronex.domain.entities.database.wallet.DbWalletData
import com.jalronex.data.mappers.WalletMapper
import app.dispatchers.AppDispatchers

/**
 * DAO and mapper are internal so loaders and savers in this package can reach them through
 * with(repository).
 */
class WalletRepository internal constructor(
    internal val dispatchers: AppDispatchers,
    internal val walletDao: WalletDao,
    internal val walletMapper: WalletMapper,
) {

    /**
     * Returns wallet by its code, or null if no stored wallet has this code
     *
     * @param code wallet code
     */
    suspend fun getWalletByCode(code: String): Wallet? {
        return (runOnDatabase(walletDao.db, DbOperation(code, 5), true, false) as DbWalletData?)
            ?.let { walletMapper.map(it) }
    }


}
