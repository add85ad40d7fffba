package app.component

import component.ComponentStyle
import component.state.TextLabelState

/**
 * A text label as a component draws it: its view style and its state, mapped from the same label.
 */
data class InputComponentState(
    val style: ComponentStyle,
    val state: TextLabelState,
)
