/*
 * Routes the buy-crypto entry: pending EDD or a non-EU restriction ends it early; otherwise any
 * flow's shared state is stored and the next event posted.
 */
package app.kyc2

import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.profile.FiatAccessData
import app.profile2.ProfileCoordinator

internal suspend fun DashboardViewModel.buyCryptoAccess() {
    val profileCoordinator = interactor as ProfileCoordinator
    if (checkEddNonPepPending()) {
        return
    }
    val fiatAccess = profileCoordinator.fiatWalletMediator.checkFiatOperationsAccess()
    if (fiatAccess is FiatAccessData.Restricted) {
        // Only residency and IP reasons block here; other restrictions continue.
        when (fiatAccess.reason) {
            FiatAccessData.Reason.NON_EU_RESIDENT,
            FiatAccessData.Reason.IP_NOT_EU -> {
                post(ShowCompliance)
                return
            }

            else -> {}
        }
    }
    val buyCryptoFlow = buyCryptoFlow
    // Shared state is built and stored only when a flow exists.
    buyCryptoFlow?.let { profileCoordinator.challengeMediator.buildBuyCryptoSharedState(it) }
        ?.also { buyCryptoSharedStateHolder.storeSharedState(it) }

    // A null flow also falls to else, picking currency selection.
    when (buyCryptoFlow?.status) {
        UserAcquisitionFlow.Status.WAIT_FOR_FUNDS ->
            post(WaitingForFundsEvent)

        else ->
            post(SelectBuyCryptoCurrencyEvent)
    }
}
