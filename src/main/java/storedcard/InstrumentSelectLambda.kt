/*
 * Wraps a StoredCardController as a function over a StoredCardInstrument. Depending on kind, it
 * either hands the instrument to resolveAvailability or makes it the current saved-card selection
 * and notifies the controller.
 */
package storedcard

import androidx.compose.runtime.MutableState
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import paymentcomponents.resolveAvailability
import savedcard.ui.SavedCardKey
import selection.SelectedPaymentMethod

// Kind 0 resolves the instrument; any other kind selects it as the current saved card.
class InstrumentSelectLambda(
    private val viewModel: StoredCardController,
    private val kind: Int,
) : (StoredCardInstrument) -> Any? {
    override fun invoke(instrument: StoredCardInstrument): Any? {
        return when (kind) {
            0 -> resolveAvailability(viewModel, instrument)
            else -> {
                // Instruments without a reference are ignored. Picking the card that is already
                // current also does nothing, so onSelectionCallback and selectInstrument fire only
                // on an actual change of selection.
                val instrumentReference = instrument.instrumentReference
                if (instrumentReference != null) {
                    val key = SavedCardKey(instrumentReference)
                    val selection = viewModel.selection
                    if (selection.current() != key) {
                        @Suppress("UNCHECKED_CAST")
                        (selection.state as MutableState<SelectedPaymentMethod?>).value = key
                        viewModel.onSelectionCallback?.invoke()
                        viewModel.selectInstrument(instrumentReference, true)
                    }
                }
                Unit
            }
        }
    }
}
