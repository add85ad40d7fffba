package app.rates2

class WalletRefreshCoroutine(
  private val repository: StakingRepository,
  private val id: String
) {
  
  /**
   * Fetches the staking meta of the id given at construction into the repository's cache.
   */
  suspend fun refresh() {
    repository.fetchStakingMeta(id)
  }
}
