package app.transaction.detail

/**
 * Navigation target built from the screen's wallet uuid and the loaded transaction's uuid.
 */
data class VerifyWallet(val walletUuid: String, val transactionUuid: String): FormContent

/** The name the details screen handles this action under. */
typealias VerifyWalletEvent = VerifyWallet
