package app.events3

internal class EventCallback(
    private val viewModel: TaxesReportingViewModel,
    private val type: Int
) : (Any?) -> Unit {
    // type 0 handles the successful result, any other type handles the failure
    override fun invoke(result: Any?) {
        // The result value is never read; only type decides which event is dispatched.
        when(type) {
            0 -> viewModel.emitUiEvent(BackAction)
            else -> viewModel.emitUiEvent(ButtonClickListenerFactory)
        }
    }
}
