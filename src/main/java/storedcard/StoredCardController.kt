/*
 * Drives the stored-card picker: it resolves each saved instrument's availability once, keeps the
 * shown phase, instruments and BIN rejections in one state flow, and mirrors the user's choice
 * into the shared payment-method selector. Selecting a card runs it through the BIN validator,
 * merges any new rejections into the view state and only then may update the selector.
 * Availability lookups layer those rejections over the precomputed base availability, so selection
 * lookups, validation and the list model all see the same result. Submissions from the list pass
 * one guard that blocks a second launch and any launch once the payment is in progress or
 * completed.
 */
package storedcard

import kotlinx.coroutines.SupervisorJob
import Fq.U_2
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.StoredCardDisplayMode
import com.garvatro.components.interfaces.model.extensions.isInProgressOrCompleted
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import com.garvatro.components.merchantstoredcards.model.BinRejection
import com.garvatro.components.merchantstoredcards.model.BinValidationRequest
import com.garvatro.components.merchantstoredcards.model.BinValidator
import com.garvatro.components.merchantstoredcards.model.StoredCardAvailability
import com.garvatro.components.merchantstoredcards.model.StoredCardAvailabilityResolver
import com.garvatro.components.merchantstoredcards.model.StoredCardFormState
import com.garvatro.components.merchantstoredcards.model.StoredCardStyles
import app.checkout.results.StoredCardConfiguration
import logging.EventLogger
import lookup.findDefaultInstrument
import lookup.findValidatable
import payment.CardRepository
import app.payment3.PaymentCallbacks
import payment.PaymentMethodRecord
import paymentmethod.NewCardSelection
import paymentmethod.PaymentMethodSelection
import paymentmethod.SavedCardSelection
import selector.PaymentMethodSelector
import submit.SubmitHandler
import ui.StoredCardListModel
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

internal class StoredCardController(
    instruments: List<StoredCardInstrument>,
    configuration: StoredCardConfiguration,
    val styles: StoredCardStyles,
    private val selection: PaymentMethodSelector,
    private val callbacks: PaymentCallbacks?,
    internal val submitHandler: SubmitHandler,
    private val paymentStateFlow: StateFlow<PaymentState>,
    private val eventLogger: EventLogger?,
    private val newCardValidation: (suspend () -> Boolean)?,
    private val binValidator: BinValidator,
) {

    /**
     * SupervisorJob keeps one failing submission from cancelling the scope, and Main.immediate
     * starts the callback at once when submit is already called on the main thread.
     */
    private val paymentScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val availability = StoredCardAvailabilityResolver(configuration)

    /**
     * Computed once at construction and keyed by instrument equality; baseAvailability resolves
     * again for any instrument missing from this map.
     */
    private val baseAvailabilities: Map<StoredCardInstrument, StoredCardAvailability> =
        instruments.associateWith { availability.resolve(it) }

    private val mutableViewState: MutableStateFlow<StoredCardViewState>

    internal val viewState: StateFlow<StoredCardViewState>

    var cardRepository: CardRepository? = null

    private val lastSubmission: MutableStateFlow<String?>

    private val submitted: AtomicBoolean = AtomicBoolean(false)

    internal val paymentStateEvents: U_2 = U_2(15, paymentStateFlow, this)

    var paymentMethodRecord: PaymentMethodRecord? = null

    private val formState: StoredCardFormState

    private val listModel: StoredCardListModel

    private val inputCache: MutableMap<String, String>

    init {
        // DEFAULT needs both a default instrument and DEFAULT_ONLY mode; with no default
        // instrument the full list is shown whatever the mode.
        val initialPhase = when {
            findDefaultInstrument(instruments, ::baseAvailability) == null -> StoredCardPhase.ALL_CARDS
            configuration.displayMode == StoredCardDisplayMode.DEFAULT_ONLY -> StoredCardPhase.DEFAULT
            else -> StoredCardPhase.ALL_CARDS
        }

        mutableViewState = MutableStateFlow(
            StoredCardViewState(
                phase = initialPhase,
                instruments = instruments,
                rejectedBins = emptyMap(),
            ),
        )
        viewState = mutableViewState.asStateFlow()

        lastSubmission = MutableStateFlow(null)

        // Falls back to NewCardSelection below when there is no default instrument or its
        // reference is null.
        val savedCardRepresentingSelection =
            findDefaultInstrument(instruments, ::baseAvailability)
                ?.instrumentReference
                ?.let { SavedCardSelection(it) }

        // Seed the selection only when nothing has been selected yet.
        val selectionFlow = selection.selected as MutableState<PaymentMethodSelection?>
        if (selectionFlow.value == null) {
            selectionFlow.value = savedCardRepresentingSelection ?: NewCardSelection
        }

        formState = StoredCardFormState()

        // Both list actions go through submit, so they share its single-launch guard and record
        // their action id as the last submission.
        listModel = StoredCardListModel(
            styles,
            ::instrumentAvailability,
            { actionId: String -> submit({ submitNewCardAction() }, actionId) },
            { actionId: String -> submit({ tokenizeNewCardAction() }, actionId) },
        )

        inputCache = LinkedHashMap()
    }

    var onSelectionChanged: (() -> Unit)? = null

    internal var onBinCheck: ((bin: String) -> Unit)? = null

    internal fun selectInstrument(reference: String, dismissSheet: Boolean) {
        // Without a registered BIN handler, selecting an instrument does nothing at all.
        val handler = onBinCheck ?: return
        val state = viewState.value
        val result = binValidator.validate(
            BinValidationRequest(
                reference,
                state.instruments,
                state.rejectedBins,
                handler,
                { ref: String ->
                    state.instruments
                        .firstOrNull { it.instrumentReference == ref }
                        ?.let(::instrumentAvailability)
                },
            ),
        )
        val selected = result.selection
        // Keeps only references not already rejected in the snapshot, so an unchanged rejection
        // set causes no state emission.
        val newRejections = result.rejectedBins - state.rejectedBins.keys
        val rejectionWillChange = newRejections.isNotEmpty()
        if (rejectionWillChange) {
            mutableViewState.update { current: StoredCardViewState ->
                val novel = newRejections.filterKeys { ref -> ref !in current.rejectedBins }
                current.copy(
                    rejectedBins = current.rejectedBins + novel,
                )
            }
        }

        val selectionWas = selection.current()
        val rightCallbackFired = (selectionWas as? SavedCardSelection)?.instrumentReference == reference
        if (result.applySelection && rightCallbackFired) {
            val selectionState = selection.selected as MutableState<PaymentMethodSelection?>
            selectionState.value = selected
            // A validator that falls back to a new card also switches the view to the full list,
            // since the default-only phase cannot show it.
            if (selected is NewCardSelection) {
                mutableViewState.update { current: StoredCardViewState -> current.copy(phase = StoredCardPhase.ALL_CARDS) }
            }
            // The sheet callback fires only when a selection was actually applied.
            if (dismissSheet) {
                onSelectionChanged?.invoke()
            }
        }
    }

    /**
     * Returns the selectable instrument with a non-blank reference that matches the current
     * saved-card selection; otherwise the default instrument, judged with BIN rejections applied.
     * Example: selection "c2" with "c2" BIN-rejected yields the default instead.
     */
    internal fun findSelectedInstrument(): StoredCardInstrument? {
        val state = viewState.value
        val available = state.instruments
            .filter { !it.instrumentReference.isNullOrBlank() }
            .filter { instrument: StoredCardInstrument ->
                instrumentAvailability(instrument).isSelectable()
            }

        val match = available.firstOrNull {
            it.instrumentReference == (selection.current() as? SavedCardSelection)?.instrumentReference
        }
        if (match != null) {
            return match
        }

        return findDefaultInstrument(viewState.value.instruments, ::instrumentAvailability)
    }

    /**
     * With no saved reference, only a NewCardSelection with a validation lambda can pass; anything
     * else is invalid. A saved reference with no validatable entry counts as valid.
     */
    internal suspend fun validateSelected(): Boolean {
        val reference = selectedReference()
        if (reference == null) {
            val validation = newCardValidation
            return if (selection.current() is NewCardSelection && validation != null) validation() else false
        }
        return findValidatable(this, reference)?.isValid() ?: true
    }

    // Launches at most one submission, and none while a payment is in progress or completed.
    internal fun submit(callback: suspend () -> Unit, text: String): Job? {
        // Nothing in this class clears submitted, so one controller launches at most one callback;
        // the refusal is signalled by returning null.
        if (submitted.get() || paymentStateFlow.value.isInProgressOrCompleted) return null
        // Retries the compare-and-set until the action text is stored, even if another writer
        // changes the value in between.
        while (true) {
            val previous = lastSubmission.value
            if (lastSubmission.compareAndSet(previous, text)) break
        }
        submitted.set(true)
        return paymentScope.launch { callback() }
    }

    private fun baseAvailability(instrument: StoredCardInstrument): StoredCardAvailability {
        return baseAvailabilities[instrument] ?: availability.resolve(instrument)
    }

    /**
     * Base rejection or disabled state takes precedence; a BIN rejection is applied only to an
     * otherwise usable instrument with a reference. Example: base enabled, rejectedBins {"c1":
     * "m"} gives availability(false, BinRejection("m")) for "c1".
     */
    private fun instrumentAvailability(instrument: StoredCardInstrument): StoredCardAvailability {
        val rejectedBins = viewState.value.rejectedBins
        val base = baseAvailability(instrument)
        val instrumentReference = instrument.instrumentReference
        if (base.rejection != null || base.isDisabled) return base
        if (instrumentReference == null || instrumentReference !in rejectedBins) return base
        return StoredCardAvailability(base.isDisabled, BinRejection(rejectedBins[instrumentReference] as String))
    }

    /**
     * In DEFAULT phase the reference comes from findSelectedInstrument, so it falls back to the
     * default card; in ALL_CARDS only an explicit saved-card selection counts, and a new-card
     * selection yields null.
     */
    private fun selectedReference(): String? {
        val state = viewState.value
        return if (state.phase == StoredCardPhase.DEFAULT) {
            findSelectedInstrument()?.instrumentReference
        } else {
            val current = selection.current()
            val savedCard = current as? SavedCardSelection ?: return null
            savedCard.instrumentReference
        }
    }
}
