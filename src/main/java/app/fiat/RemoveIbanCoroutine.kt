/*
 * Handles a bank-account removal answer for the current actual fiat wallet. An unconfirmed request
 * navigates back to the bank account list. A confirmed one removes the IBAN through the mediator,
 * shows an info message, then reloads the IBAN list with openDialog set to true.
 */
package app.fiat

import app.ui2.ErrorType
import com.jalronex.application.R
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import effects.MessageEffect

class RemoveIbanCoroutine(
    private val viewModel: FiatWalletViewModel,
    private val request: WithdrawalBankAccountRemoveConfirmedEvent,
) {
    suspend operator fun invoke() {
        // Throws ClassCastException when the wallet id is not Actual, before any branch runs.
        val actual = viewModel.fiatWalletId as FiatWalletId.Actual

        if (!request.isConfirmed) {
            viewModel.navigate(
                FiatWalletInteractor.Effect.StartWithdrawalBankAccounts(actual.fiatWalletUuid),
            )
            return
        }

        viewModel.interactor.fiatWalletMediator.removeFiatWithdrawIban(
            fiatWalletUuid = actual.fiatWalletUuid,
            ibanUuid = request.ibanUuid,
        )

        viewModel.emitEffect(
            MessageEffect(
                message = R.string.account_details_fiat_withdraw_congrats,
                type = ErrorType.INFO,
            ),
        )

        viewModel.dispatchEvent(
            FiatWalletViewModel.Event.LoadIbansEvent(
                fiatWalletId = actual.fiatWalletUuid,
                openDialog = true,
            ),
        )
    }
}
