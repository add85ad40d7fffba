package lj

/**
 * The host of the no-balance sheet: told which of its two ways to get funds was chosen.
 */
interface DepositDialogListener {
    fun onBuyCryptoClicked()

    fun onDepositClicked()
}
