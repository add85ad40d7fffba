/*
 * Makes the chosen bank account the default withdraw IBAN for the current actual wallet, then
 * reloads the IBAN list without opening the dialog.
 */
package app.fiat

import com.jalronex.domain.entities.data.wallet.FiatWalletId

class SetDefaultIbanCoroutine(
    private val viewModel: FiatWalletViewModel,
    private val request: WithdrawalBankAccountChangedEvent,
) {
    suspend operator fun invoke() {
        // Throws ClassCastException when the wallet id is not Actual.
        val actualId = viewModel.fiatWalletId as FiatWalletId.Actual

        val fiatWid = actualId.fiatWalletUuid
        val ibanId = request.ibanUuid

        (viewModel.interactor)
            .fiatWalletMediator
            .setFiatWithdrawDefautIban(fiatWid, ibanId)

        viewModel.dispatchEvent(
            FiatWalletViewModel.Event.LoadIbansEvent(
                fiatWalletId = actualId.fiatWalletUuid,
                openDialog = false,
            ),
        )
    }
}
