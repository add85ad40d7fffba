package app.ui.pager

/**
 * The host of the picker's coin page (the wallet picker, app.melrizo.WalletPickerFragment): the
 * page hands it the reaction to the picker's search text.
 */
interface WalletPickerListener {
    /**
     * [source] runs when the search is cleared, [action] with the whole search text on every change.
     */
    fun collectAndBind(source: () -> Unit, action: (String) -> Unit)
}
