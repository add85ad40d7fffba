/*
 * Reads the profile once, then either ends the flow or continues it into geo checks.
 */
package app.fiat

import com.jalronex.domain.mediators.getProfileInfo
import app.auth8.WalletInteractor
import app.viewmodel5.BaseViewModel
import kotlinx.coroutines.flow.first

internal suspend fun BaseViewModel.checkVerification() {
    val interactor = interactor as WalletInteractor
    val profileInfo = interactor.profileMediator.getProfileInfo().first()
    // Either a block time or a missing verification is enough to end the flow.
    if (profileInfo.blockedAt != null || !profileInfo.isVerified) {
        postEvent(DoneState)
    } else {
        dispatchEvent(GeoChecksEvent(false))
    }
}
