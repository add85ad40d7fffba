/*
 * Returns stored fiat wallets through FiatWalletsFilter and deletes a wallet by id with a database
 * operation.
 */
package app.repository

import app.dispatchers.AppDispatchers
import app.db.insert.Dao5
import app.db.insert.lambda.DbOperation
import app.support.runOnDatabase
import repositories.FeatureToggleRepository
import com.jalronex.data.mappers.FiatWalletMapper

class FiatWalletRepository(
    val dispatchers: AppDispatchers,
    val walletDao: Dao5,
    val walletMapper: FiatWalletMapper,
    val featureToggleRepository: FeatureToggleRepository
) {
    /** The stored fiat wallets, as [FiatWalletsFilter] reads them. */
    suspend fun getFiatWallets() = FiatWalletsFilter(this).filter()

    suspend fun deleteWallet(id: String) {
        // Runs the DbOperation for this id and suspends until the database call returns.
        runOnDatabase(walletDao.db, DbOperation(id, 1), false, true)
    }
}
