/*
 * Loads the profile and emits it to the profile cache's firstState.
 */
package app.rates2

class ProfileCacheUpdateContinuation(val owner: ProfileLoader, val owner2: ProfileRepositoryImpl) {

    suspend fun invoke() {
        val loadedProfile = owner.loadProfile()
        owner2.profileCache.firstState.emit(loadedProfile)
    }
}
