package app.repository

import app.support.runOnDatabase
import com.jalronex.domain.entities.data.wallet.RpWalletData as Wallet
import com.jalronex.domain.entities.database.wallet.DbWalletData

/**
 * Loader class that takes all wallets from the DAO of [repository] and maps them with its wallet mapper
 *
 * @see WalletRepository
 */
internal class WalletListLoader(private val repository: WalletRepository) {

    /**
     * Returns list of mapped wallets
     */
    suspend operator fun invoke(): List<Wallet> = with(repository) {
        // Reads the whole table on every call; an empty DAO result yields an empty list.
        (runOnDatabase(walletDao.db, ::queryWallets, true, false) as List<DbWalletData>)
            .map { walletMapper.map(it) }
    }
}
