/*
 * Action event that opens the withdrawal bank accounts for a fiat wallet.
 */
package app.fiat

data class StartWithdrawalBankAccounts(
    val fiatWalletUuid: String
) : ActionEvent
