package app.repository

import app.auth.password.lambda.ActionHandler
import app.support.runOnDatabase
import com.jalronex.domain.entities.data.wallet.RpWalletData

/**
 * Saver class that maps [rpWallets] with the wallet mapper and saves them to DB using [repository]
 *
 * @see RpWalletData
 * @see WalletRepository
 */
internal class RpWalletSaver(
    private val rpWallets: List<RpWalletData>,
    private val repository: WalletRepository,
) {

    /**
     * Maps [rpWallets] and inserts them through the wallet DAO
     */
    suspend operator fun invoke(): Unit = with(repository) {
        // All wallets are mapped before any insert, so a mapper exception leaves the database
        // untouched.
        val walletList = rpWallets.map { walletMapper.map(it) }
        // The whole list goes in as one batch call.
        runOnDatabase(walletDao.db, ActionHandler(19, walletDao, walletList), false, true)
    }
}
