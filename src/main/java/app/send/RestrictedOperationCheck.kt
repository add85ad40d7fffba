/*
 * Does nothing unless geofencing passes. It then asks amlMediator whether SEND is restricted for
 * the wallet's currency and dispatches RestrictedEvent if so, otherwise ConfirmCoroutine.
 */
package app.send

import com.jalronex.domain.enums.transaction.RestrictedOperationType

class RestrictedOperationCheck(private val viewModel: TransferViewModel) {
    suspend fun check() {
        if (!viewModel.checkGeofencing()) return
        if (viewModel.interactor.amlMediator.isOperationRestricted(RestrictedOperationType.SEND, viewModel.getWalletData().currency)) {
            viewModel.dispatchEvent(event = RestrictedEvent)
        } else {
            viewModel.dispatchEvent(event = ConfirmCoroutine)
        }
    }
}
