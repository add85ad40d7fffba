package component.state

import androidx.compose.runtime.MutableState

/**
 * State class for InternalButton. This is where all initial values of internal button that can be
 * changed are defined.
 *
 * @property isEnabled Whether the button is enabled or not
 * @property textState State of the text label
 */
data class InternalButtonState(
    val isEnabled: MutableState<Boolean>,
    val textState: TextLabelState
)
