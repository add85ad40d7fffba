/*
 * Presents stored cards as a Compose-based payment method component backed by a shared
 * StoredCardController. Construction copies the supplied callbacks onto the controller and, on a
 * later attach, re-selects the current saved card. Content collects the controller's UI state, the
 * external payment state and the payment reference, then passes them to StoredCardListContent
 * under a fixed layout direction. Submission and tokenization branch on the controller's
 * selection: a selected instrument reference pays with that stored card, a PaymentMethodKey
 * selection runs the new-card path, and the launched job is awaited before returning.
 * resolvePaymentState confines a declined state to the instrument that was paid with.
 */
package storedcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import android.view.View
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.error.CheckoutErrorHelpers
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.PaymentMethodName
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.model.UpdateDetails
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.interfaces.uicustomisation.font.FontWeight
import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import com.garvatro.components.paymentmethods.core.savedcard.model.SchemeImageStyle
import com.garvatro.components.ui.utils.extensions.Utils
import kotlinx.coroutines.flow.StateFlow
import paymentcomponents.storedCardPayButton
import savedcardrow.SavedCardRow
import savedcard.ui.PaymentMethodKey
import savedcard.ui.SavedCardKey
import app.cardlabel.CardSchemeLabelMapper
import storedcardconfig.StoredCardCallbacks
import app.cardlabel.StoredCardSlots

internal class StoredCardComponent(
    private val viewModel: StoredCardController,
    private val slots: StoredCardSlots,
    callbacks: StoredCardCallbacks,
    private val styles: CardSchemeLabelMapper,
    private val designTokens: DesignTokens?,
    private val paymentStateFlow: StateFlow<PaymentState>,
    private val isSaveCardEnabled: Boolean,
    private val layoutDirection: LayoutDirection,
    private val isPayButtonOptional: Boolean
) : PaymentMethodComponent {

    private val storedCardName = PaymentMethodName.StoredCard

    /**
     * Code that reaches the controller, such as InstrumentSelectLambda invoking
     * onSelectionCallback, uses these handlers. Any later component built on the same controller
     * overwrites them.
     */
    init {
        viewModel.onSuccessCallback = callbacks.onSuccessCallback
        viewModel.onSelectionCallback = callbacks.onSelectionCallback
        viewModel.onErrorCallback = callbacks.onErrorCallback
        viewModel.onBrandSelected = callbacks.onBrandSelected
        val selectionState = viewModel.selectionState
        // The flag is read before it is set, so wasInitialized is false only for the first
        // component built on this selection state.
        val wasInitialized = selectionState.isInitialized
        selectionState.isInitialized = true
        // On a later attach with a brand callback, re-select the current saved card.
        if (wasInitialized && viewModel.onBrandSelected != null) {
            selectionState.isReselected = true
            (viewModel.selection.current() as? SavedCardKey)?.also { key ->
                viewModel.selectInstrument(key.id, true)
            }
        }
    }

    @Composable
    override fun Render() {
        Content()
    }

    @Composable
    fun Content(footer: (@Composable () -> Unit)? = null) {
        val uiState = viewModel.uiState.collectAsState()
        val paymentState = paymentStateFlow.collectAsState()
        // The reference starts as null until the flow emits. Until then resolvePaymentState treats
        // a Declined state as belonging to no instrument and shows Default.
        val paymentReference = viewModel.paymentInstrumentReference.collectAsState(initial = null)

        // Keyed on Unit, the initial effect runs once per entry into composition and only when
        // card saving is enabled. The observer restarts only if the controller instance changes.
        if (isSaveCardEnabled) {
            LaunchedEffect(Unit) {
                runInitialEffect(this@StoredCardComponent)
            }
        }
        LaunchedEffect(viewModel) {
            observeViewModel(this@StoredCardComponent)
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Only the card list gets the configured layout direction; the footer below keeps the
            // ambient one.
            CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                StoredCardListContent(this@StoredCardComponent, uiState, paymentState, paymentReference)
            }
            if (footer != null) {
                // The footer appears only while the list is in ALL_CARDS mode and animates in and
                // out as the mode changes.
                androidx.compose.animation.AnimatedVisibility(
                    visible = uiState.value.mode == CardListMode.ALL_CARDS
                ) {
                    footer()
                }
            }
        }
    }

    @Composable
    fun PayButton(state: PaymentState, onClick: () -> Unit) {
        storedCardPayButton(styles, designTokens, state, onClick)
    }

    @Composable
    fun NewCardRow(isSelected: Boolean, state: PaymentState) {
        val newCardContent: @Composable () -> Unit = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                slots.newCardContent()
            }
        }

        // The new-card row uses the same fixed id that submit and tokenize pass to launchPayment.
        // It is never expired, never asks for CVV, and calls selectNewCard when clicked.
        val item = SavedCardRowItem(
            "stored_card_new_card",
            schemeImageStyle = SchemeImageStyle(styles.schemeImage),
            isExpired = false,
            isNewCard = true,
            requiresCvv = false,
            iconTransformer = styles.iconTransformer(),
            labelStyle = styles.labelStyle(),
            descriptionStyle = styles.descriptionStyle(
                styles.strings.getString(2131886727),
                Utils.primaryColor(styles.designTokens),
                Utils.subheadingFont(styles.designTokens).copy(fontWeight = FontWeight.SemiBold)
            ),
            iconStyle = styles.iconStyle,
            subtitleStyle = styles.subtitleStyle(null),
            onClick = viewModel::selectNewCard,
            isExpanded = false,
            expandedContent = newCardContent
        )

        // The pay button is drawn inside the row only when it is optional, which is the inverse of
        // what isPayButtonRequired reports. Here this is the component itself.
        val trailingContent: (@Composable () -> Unit)? = if (isPayButtonOptional) {
            { NewCardPayButton(this, state) }
        } else {
            null
        }

        SavedCardRow(
            designTokens,
            item,
            isSelected,
            testTag = "stored_card_new_card_row",
            trailingContent = trailingContent
        )
    }

    override suspend fun submit() {
        val instrumentReference = viewModel.selectedInstrumentReference()
        // A stored instrument reference takes precedence over a new-card selection. If neither
        // applies, no payment is launched and submit returns at once; a null job from
        // launchPayment is likewise not awaited.
        val job = if (instrumentReference != null) {
            viewModel.launchPayment({ viewModel.submitStoredCard(instrumentReference) }, instrumentReference)
        } else if (viewModel.selection.current() is PaymentMethodKey) {
            viewModel.launchPayment({ viewModel.submitNewCard() }, "stored_card_new_card")
        } else {
            null
        }
        job?.join()
    }

    override fun getName(): ComponentName = storedCardName

    override fun isPayButtonRequired(): Boolean = !isPayButtonOptional

    override suspend fun isValid(): Boolean = viewModel.isValid()

    override fun provideView(container: View): View =
        ComposeView(container.context).apply {
            setContent {
                Render()
            }
        }

    override suspend fun tokenize() {
        // Only a new-card selection is tokenized here. For any other selection, a pending
        // tokenizationError, if present, is passed through CheckoutErrorHelpers.d and reported via
        // onErrorCallback.
        if (viewModel.selection.current() is PaymentMethodKey) {
            viewModel.launchPayment({ viewModel.tokenizeNewCard() }, "stored_card_new_card")?.join()
        } else {
            viewModel.tokenizationError?.also {
                viewModel.onErrorCallback?.invoke(CheckoutErrorHelpers.d(it))
            }
        }
    }

    override suspend fun isAvailable(): Boolean =
        true

    override fun update(updateDetails: UpdateDetails) {
        // No implementation
    }

    companion object {
        // A declined state only applies to the instrument the payment was made with.
        @JvmStatic
        fun resolvePaymentState(
            paymentState: State<PaymentState>,
            paymentReference: State<String?>,
            instrumentReference: String
        ): PaymentState {
            // For example, Declined with paymentReference "A" and instrumentReference "B" yields
            // Default, while "A" against "A" keeps Declined. Any non-declined state passes through
            // unchanged.
            var state: PaymentState? = paymentState.value
            if (state is PaymentState.Declined && paymentReference.value != instrumentReference) {
                state = null
            }
            return state ?: PaymentState.Default
        }
    }
}
