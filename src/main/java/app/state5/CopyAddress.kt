package app.state5

import app.keyboard.StringResource

/**
 * Effect that copies the address to the clipboard, using the resolved title as the clip label.
 */
data class CopyAddress(
    val title: StringResource,
    val address: String
) : OpenedFrom {
    /** The copy event (CreateWalletRoutine's): the view model copies the address under its row's title. */
    companion object : TransactionEvent
}
