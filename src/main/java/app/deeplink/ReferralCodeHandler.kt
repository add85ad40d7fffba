/*
 * Stores the event's referral code as the auth source on the interactor's authMediator, then emits
 * AuthLogoutEffect. The interactor must implement both wallet interfaces or the cast throws.
 */
package app.deeplink

import app.wallet.WalletServiceProvider
import app.wallet2.CurrencyWalletFinder

class ReferralCodeHandler(
    private val viewModel: DeeplinkViewModel,
    private val referral: ReferralDeeplinkEvent,
) {

    suspend fun handle() {
        val walletFinder = viewModel.interactor as WalletServiceProvider as CurrencyWalletFinder

        walletFinder.authMediator.setAuthSourceReferralCode(referral.referralCode)

        viewModel.emit(AuthLogoutEffect)
    }
}
