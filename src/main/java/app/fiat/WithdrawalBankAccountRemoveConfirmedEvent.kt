/*
 * Event carrying the user's answer to the bank-account removal prompt.
 */
package app.fiat

data class WithdrawalBankAccountRemoveConfirmedEvent(
    val ibanUuid: String,
    val isConfirmed: Boolean,
) : FiatWalletEvent
