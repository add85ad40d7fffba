package domain

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.WalletData
import kotlinx.coroutines.flow.Flow

/**
 * The user's crypto wallets; app.rates2.WalletRepository implements it.
 */
interface AccountRepository {
    /** Fetches the wallet's address again and stores it; null when the wallet is not stored. */
    suspend fun refreshWallet(
        walletUuid: String,
        cryptoCurrencies: List<Currency.Crypto>,
        crypto: Currency.Crypto
    ): WalletData?

    /** The stored wallets matched to [cryptoCurrencies], each time they change. */
    fun observeWallets(cryptoCurrencies: List<Currency.Crypto>): Flow<Any?>
}
