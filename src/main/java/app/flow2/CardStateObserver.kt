/*
 * Starts one collection of the payment state selected by kind and passes each value to a
 * CardStateCollector of the matching kind. Kind 0 pairs scheme with metadata, kinds 1 and 2 follow
 * the error and override flows, and any other kind follows metadata. observe suspends for as long
 * as the collection runs.
 */
package app.flow2

import app.cardform.number.CardNumberViewModel
import kotlinx.coroutines.flow.combine

class CardStateObserver(
    private val viewModel: CardNumberViewModel,
    private val kind: Int
) {
    suspend fun observe() {
        val st = viewModel.paymentStateManager
        when (kind) {
            // combine emits only once both flows have a value, and after that on every change of
            // either one.
            0 -> combine(st.cardScheme, st.cardMetadata) { scheme, metadata -> Pair(scheme, metadata) }
                .collect(CardStateCollector(viewModel, 0))

            1 -> st.cardNumberError.collect(CardStateCollector(viewModel, 1))
            2 -> st.cardSchemeOverride.collect(CardStateCollector(viewModel, 2))
            else -> st.cardMetadata.collect(CardStateCollector(viewModel, 3))
        }
    }
}
