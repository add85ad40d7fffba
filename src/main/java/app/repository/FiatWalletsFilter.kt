/*
 * Loads all stored fiat wallets, filters them and maps the rest to domain data. Since ||
 * short-circuits, the toggle flow is read only for wallets whose provider is zero or below, once
 * per such wallet.
 */
package app.repository

import app.flow3.IndexedFlow
import app.support.runOnDatabase
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.entities.database.wallet.DbFiatWalletData
import kotlinx.coroutines.flow.first

/**
 * Holds no state; each filter() call reads the repository's DAO, toggle repository and mapper.
 */
class FiatWalletsFilter(private val walletRepository: FiatWalletRepository) {
    // Wallets without a provider are left out while the EQUALS_MONEY toggle is on
    suspend fun filter() =
        (runOnDatabase(
            walletRepository.walletDao.db,
            ::queryFiatWallets,
            true,
            false
        ) as Iterable<DbFiatWalletData>).filter { wallet ->
            wallet.provider > 0 || !(IndexedFlow(
                walletRepository.featureToggleRepository.observeToggle(FeatureToggles.EQUALS_MONEY.key),
                12
            ).first() as Boolean)
        }.map { walletRepository.walletMapper.map(it) }
}
