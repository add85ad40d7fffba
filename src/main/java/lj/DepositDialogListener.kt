package lj

/**
 * The host of the no-balance sheet: told which of its two ways to get funds was chosen.
 */
interface DepositDialogListener {
    fun onBuyCryptoClicked()

    fun onDepositClicked()

    /** The sheet was closed without a choice (nothing happens by default). */
    fun onCloseClicked() {}
}
