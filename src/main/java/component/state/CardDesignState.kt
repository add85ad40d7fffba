package component.state

import component.ComponentStyle

/**
 * One text element of a payment or wallet screen as it is drawn: the view style of its label and
 * the label's text state.
 */
data class CardDesignState(
    val style: ComponentStyle,
    val state: TextLabelState,
)
