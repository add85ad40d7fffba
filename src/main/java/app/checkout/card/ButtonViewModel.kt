/*
 * Holds the pay button's view state by mapping one ButtonStyle through two mappers into a
 * ButtonState and a compose style, and by mirroring the form state's button flow into a StateFlow
 * that starts at false and is shared eagerly. A separate local loading flag starts true. A
 * collector launched in init clears it whenever the form state's isLoading emits false.
 * finishLoading pushes isLoading to false and, on a true result, raises the local flag again.
 */
package app.checkout.card

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.event.ChallengeDetailsEvent
import flow.builder.CardFormState
import card.tokenize.flow.CardTokenizer
import com.garvatro.components.interfaces.component.PaymentButtonAction
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localisation.ResourceProvider
import app.checkout.error.LogDetails
import app.mapping6.CheckboxStateMapper
import app.mapping6.ContainerLabelMapper
import app.button.ButtonState
import ui.button.style.ButtonStyle
import ui.compose.style.ButtonComposeStyle

/**
 * Represents the view model for the pay button.
 */
class ButtonViewModel(
    style: ButtonStyle,
    buttonStyleMapper: ContainerLabelMapper,
    buttonStateMapper: CheckboxStateMapper,
    val paymentStateManager: CardFormState,
    val tokenRepository: CardTokenizer,
    val resourceProvider: ResourceProvider,
    val paymentButtonAction: PaymentButtonAction,
    val onButtonClick: ChallengeDetailsEvent,
    val onSuccess: ((Any?) -> Unit)?,
    val onFailure: ((Any?) -> Unit)?,
    val logDetails: LogDetails,
) : ViewModel() {

    /**
     * State of the button mapped from the style.
     */
    val buttonStyleState: ButtonState = buttonStateMapper.map(style) as ButtonState
    /**
     * Mapped once at construction from the same style as buttonStyleState, so later changes to
     * that style object are not reflected here.
     */
    val buttonStyleFlow: ButtonComposeStyle = buttonStyleMapper.map(style)

    /**
     * Indicates whether the button is in a loading state.
     */
    val loadingState: MutableState<Boolean> = mutableStateOf(true)

    /**
     * StateFlow to represent the state of the button.
     */
    val buttonState: StateFlow<Boolean> =
        paymentStateManager.buttonStateFlow.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Runs once per view model, after the property initialisers above, so buttonStyleState already
     * exists.
     */
    init {
        // The button starts enabled whatever the form state reports.
        buttonStyleState.isEnabled.value = true
        viewModelScope.launch {
            // Only false emissions act, so a true from isLoading never sets loadingState back to
            // true; the collection ends when viewModelScope is cancelled.
            paymentStateManager.isLoading.collect { loading ->
                if (!loading) loadingState.value = false
            }
        }
    }

    fun finishLoading(result: Boolean) {
        // update is a MutableStateFlow extension, so isLoading must be mutable here; its false
        // value also reaches the collector started in init.
        paymentStateManager.isLoading.update { false }
        // A false result leaves the local flag unchanged.
        if (result) loadingState.value = true
    }
}
