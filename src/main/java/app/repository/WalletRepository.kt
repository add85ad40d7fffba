package app.repository

import app.db.insert.WalletDao
import com.jalronex.data.mappers.WalletMapper
import app.dispatchers.AppDispatchers

/**
 * DAO and mapper are internal so loaders and savers in this package can reach them through
 * with(repository).
 */
internal class WalletRepository internal constructor(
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
        return walletDao.findWalletByCode(code)?.let { walletMapper.map(it) }
    }


}
