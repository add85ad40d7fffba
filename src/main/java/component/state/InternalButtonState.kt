package component.state

import M0.n0_2

/**
 * State class for InternalButton. This is where all initial values of internal button that can be
 * changed are defined.
 *
 * @property isEnabled Whether the button is enabled or not
 * @property textState State of the text label
 */
data class InternalButtonState(
    val isEnabled: n0_2<Boolean>,
    val textState: TextLabelState
)
