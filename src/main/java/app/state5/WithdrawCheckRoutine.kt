/*
 * Opens the transfer screen for the current wallet only when geofencing passes and
 * checkOperationAccess returns false for withdrawal.
 */
package app.state5

import com.jalronex.domain.enums.operationaccess.OperationAccessType

class WithdrawCheckRoutine(private val viewModel: WalletDetailsViewModel, private val action: Scenario) {
    suspend operator fun invoke() {
        if (!viewModel.checkGeofencing(viewModel, action)) return
        if (viewModel.checkOperationAccess(viewModel, OperationAccessType.WITHDRAW)) return
        viewModel.navigate(StartTransferActivity(viewModel.requireWallet()))
    }
}
