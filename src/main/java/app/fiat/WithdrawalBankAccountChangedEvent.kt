/*
 * Event reporting that the chosen withdrawal bank account changed, identified by its IBAN UUID.
 */
package app.fiat

data class WithdrawalBankAccountChangedEvent(
    val ibanUuid: String,
) : FiatWalletEvent
