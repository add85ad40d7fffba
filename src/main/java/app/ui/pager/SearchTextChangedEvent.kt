/*
 * PageEvent carrying raw search text; WalletPickerEventHandler mode 0 creates it.
 */
package app.ui.pager

internal data class SearchTextChangedEvent(
    val text: String
) : PageEvent
