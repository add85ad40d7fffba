package app.repository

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
        walletDao.getAllWallets().map { walletMapper.map(it) }
    }
}
