/*
 * Asks the view model interactor's authMediator to send the fingerprint if needed; the interactor
 * must be a WalletSocketInteractor or the cast throws ClassCastException.
 */
package app.authgate

import app.interactors.WalletSocketInteractor

class FingerprintSyncJob(private val viewModel: AuthGateViewModel) {
    suspend fun run() {
        val authMediator = (viewModel.interactor as WalletSocketInteractor).authMediator
        authMediator.sendFingerprintIfNeeded()
    }
}
