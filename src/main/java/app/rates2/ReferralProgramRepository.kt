/*
 * Fetches the referral program for the current profile once, then serves it from memory. The mutex
 * makes concurrent first callers wait, so only one fetch runs at a time.
 */
package app.rates2

import app.holder.TaggedHolder
import app.repository.ReferralRepository
import com.jalronex.domain.entities.data.referral.ReferralProgram
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ReferralProgramRepository(
    val referralRemoteDataSource: ReferralRepository,
    val profileRepository: repositories.ProfileRepository
) : TaggedHolder(17) {

    var cachedProgram: ReferralProgram? = null
    val mutex = Mutex()

    suspend fun getReferralProgram(): ReferralProgram {
        mutex.withLock {
            val cached = cachedProgram
            // A fetch that throws leaves cachedProgram null, so the next call retries.
            if (cached == null) {
                val profileId = (profileRepository as ProfileRepositoryImpl).getProfileUuid()
                val program = referralRemoteDataSource.fetchReferralProgram(profileId)
                cachedProgram = program
                return program
            }
            return cached
        }
    }
}
