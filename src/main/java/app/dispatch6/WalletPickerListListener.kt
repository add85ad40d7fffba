package app.dispatch6

/**
 * The host of the picker's wallet list page (the wallet picker, app.melrizo.WalletPickerFragment):
 * the page hands it the reaction to the picker's search text.
 */
interface WalletPickerListListener {
    /** [onCleared] runs when the search is cleared, [onChanged] with the whole search text on every change. */
    fun setupSearch(onCleared: () -> Unit, onChanged: (String) -> Unit)
}
