package app.ui.pager

// Mode 0 wraps search text into an event; any other mode forwards the event as is.
class WalletPickerEventHandler(
    private val viewModel: WalletPickerCoinFragment,
    private val mode: Int,
) : Function1<Any, Unit> {
    override fun invoke(greeting: Any) {
        when (mode) {
            0 -> {
                // These casts are unchecked. In mode 0 the argument must be a String and in other
                // modes a PageEvent, or a ClassCastException is thrown.
                val text = greeting as String
                viewModel.sendEvent(event = SearchTextChangedEvent(text = text))
            }

            else -> viewModel.sendEvent(event = greeting as PageEvent)
        }
    }
}
