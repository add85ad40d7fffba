/*
 * Loads the profile from the server through the holder's repository and logs it. It then emits the
 * profile to profileRepository's profile cache, so the cache's collectors receive the fresh
 * profile.
 */
package app.rates2

import com.jalronex.domain.entities.data.profile.ProfileInfoData
import holders.Holder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import logging.logInfo

class ProfileFetchCoroutine(
  private val holder: Holder,
  private val profileRepository: ProfileRepositoryImpl,
) {
  suspend fun fetch(scope: CoroutineScope) {
    val userProfile: ProfileInfoData = coroutineScope {
      (holder.value as ProfileRepositoryImpl).loadProfileFromServer()
    }
    scope.logInfo("SumsubLog ProfileRepository.getFromNetwork() $userProfile")
    profileRepository.profileCache.first.emit(userProfile)
  }
}
