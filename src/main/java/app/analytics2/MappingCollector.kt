/*
 * Forwards amount text downstream: mode 0 stores a backspace event's text in the view model and
 * emits it, and any other mode emits the stored text when an amount event arrives.
 */
package app.analytics2

import app.events6.BackspaceEvent
import app.events6.AmountEvent
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(
    val delegate: FlowCollector<Any?>,
    val viewModel: SwapViewModel,
    val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(p: Any?) {
        when (mode) {
            0 -> {
                val text = (p as BackspaceEvent).text
                viewModel.amountText = text
                delegate.emit(text)
            }
            else -> {
                // Any other event type fails this cast.
                p as AmountEvent
                delegate.emit(viewModel.amountText)
            }
        }
    }
}
