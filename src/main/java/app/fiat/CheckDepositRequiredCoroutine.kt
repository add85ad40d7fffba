/*
 * Decides where a withdraw request leads. It stops when checkWithdrawLock returns true for
 * FIAT_WITHDRAW. If the wallet id is not Actual, or the mediator says an actual wallet needs a
 * deposit first, it navigates with DepositFirstEvent and sends the
 * withdraw_deposit_first_drawer_view event through the wallet menu. Otherwise it starts the
 * withdraw for that wallet's UUID.
 */
package app.fiat

import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.enums.operationaccess.OperationAccessType

class CheckDepositRequiredCoroutine(
    private val viewModel: FiatWalletViewModel,
) {
    suspend operator fun invoke() {
        // A true result ends the call with no navigation and no event.
        if (viewModel.checkWithdrawLock(OperationAccessType.FIAT_WITHDRAW)) return
        val fiatWalletId = viewModel.fiatWalletId

        if (fiatWalletId is FiatWalletId.Actual) {
            val fiatWalletUuid = fiatWalletId.fiatWalletUuid
            val shouldDepositFirst =
                viewModel.interactor.fiatWalletMediator.isNeedToMakeDepositForWithdrawals(
                    fiatWalletId = fiatWalletUuid,
                )

            if (shouldDepositFirst) {
                viewModel.navigate(FiatWalletInteractor.Effect.DepositFirstEvent)
                viewModel.createWalletMenu()
                    .sendEvent("withdraw_deposit_first_drawer_view")
            } else {
                viewModel.navigate(FiatWalletInteractor.Effect.StartWithdraw(fiatWalletUuid))
            }
        } else {
            viewModel.navigate(FiatWalletInteractor.Effect.DepositFirstEvent)
            viewModel.createWalletMenu()
                .sendEvent("withdraw_deposit_first_drawer_view")
        }
    }
}
