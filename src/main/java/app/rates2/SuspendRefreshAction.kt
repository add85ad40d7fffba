/*
 * Delegates to the repository to fetch challenges and cache them.
 */
package app.rates2

class SuspendRefreshAction(
    private val repository: ChallengeRepository
) {
    suspend operator fun invoke() {
        repository.fetchAndCacheChallenges()
    }
}
