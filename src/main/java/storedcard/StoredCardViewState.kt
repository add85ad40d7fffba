package storedcard

import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument

/**
 * Internal state used by [StoredCardController].
 */
internal data class StoredCardViewState(
    val phase: StoredCardPhase,
    val instruments: List<StoredCardInstrument>,
    val rejectedBins: Map<String, String>,
)
