/*
 * Sends only the version from the given terms data to the terms repository; the interactor must be
 * a StakingRepositoryImpl or the cast throws.
 */
package app.staking.confirm

import app.staking.StakingRepositoryImpl
import com.jalronex.domain.entities.data.consent.termsofuse.TermsOfUseData

suspend fun StakingConfirmViewModel.termsOfUseSender(termsOfUseData: TermsOfUseData) {
    (interactor as StakingRepositoryImpl)
        .termsOfUseRepository
        .sendUsersTermsOfUseStaking(termsOfUseData.version)
}
