/*
 * Refreshes the owner's favorites cache: it fetches the favorite pairs with the current auth
 * token, drops duplicates, and replaces the cached items.
 */
package app.rates2

import app.repository.ProfileRepository
import kotlinx.coroutines.flow.update

class CryptoPairsUpdater(
	private val owner: ProfileRepositoryImpl
) {
	suspend fun update() {
		val auth = owner.getAuthToken()
		val pairs = (owner.profileDataSource as ProfileRepository).getFavoritePairs(auth)
		owner.favoritesCache.items.update { pairs.distinct() }
	}
}
