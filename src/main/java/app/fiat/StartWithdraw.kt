/*
 * Action event asking to start a withdrawal from a fiat wallet.
 */
package app.fiat

data class StartWithdraw(
    val fiatWalletUuid: String,
): ActionEvent
