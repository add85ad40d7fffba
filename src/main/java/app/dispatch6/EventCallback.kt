/*
 * Function object that forwards a value to the fragment as a wallet-picker event.
 */
package app.dispatch6

class EventCallback(
    private val viewModel: WalletPickerListFragment,
    private val kind: Int
) : (Any?) -> Unit {
    /**
     * Kind 0 wraps p1 as search text, so p1 must be a String. Any other kind casts p1 to
     * WalletPickerEvent as it is.
     */
    override fun invoke(p1: Any?) = when (kind) {
        0 -> viewModel.sendEvent(SearchTextChangedEvent(p1 as String))
        else -> viewModel.sendEvent(p1 as WalletPickerEvent)
    }
}
