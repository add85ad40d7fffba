/*
 * Gates the sell-crypto entry: a disabled flag dismisses, pending EDD stops, fiat restrictions
 * route to compliance or verification; otherwise the wallet balance picks the next event.
 */
package app.kyc2

import app.profile2.ProfileCoordinator
import com.jalronex.domain.entities.data.profile.FiatAccessData

internal suspend fun DashboardViewModel.fiatAccess() {
    if (!sellCryptoFlowEnabled.value) {
        post(DismissAction)
        return
    }
    if (checkEddNonPepPending()) {
        return
    }
    val profileCoordinator = interactor as ProfileCoordinator
    val fiatAccess = profileCoordinator.fiatWalletMediator.checkFiatOperationsAccess()
    if (fiatAccess is FiatAccessData.Restricted) {
        when (fiatAccess.reason) {
            FiatAccessData.Reason.NON_EU_RESIDENT,
            FiatAccessData.Reason.IP_NOT_EU -> {
                post(ShowCompliance)
                return
            }

            // Unverified KYC starts verification instead of selling; other reasons fall through.
            FiatAccessData.Reason.KYC_NOT_VERIFIED -> {
                post(StartGetVerified())

                return
            }

            else -> {}
        }
    }
    // With no wallet balance, HasNoBalance replaces crypto selection.
    if (profileCoordinator.hasNoWalletBalance()) post(HasNoBalance)
    else post(SelectCryptoToSellEvent)
}
