package app.rates2

class WalletRefreshCoroutine(
  private val repository: WalletSyncRepository,
  private val id: String
) {
  
  /**
   * Delegates to syncWallet for the wallet id given at construction.
   */
  suspend fun refresh() {
    repository.syncWallet(id)
  }
}
