/*
 * Event asking the wallet screen to load the IBANs of one fiat wallet.
 */
package app.fiat

data class LoadIbansEvent(
    val fiatWalletUuid: String,
    val startBankAccountsAfterUpdate: Boolean,
) : FiatWalletEvent
