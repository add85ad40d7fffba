/*
 * Pairs an input field's state with its error label's state; the no-argument constructor builds
 * fresh defaults for both.
 */
package component.state

data class InputComponentState(
    val inputFieldState: InputFieldState,
    val errorState: TextLabelState
) {
    constructor() : this(
        inputFieldState = InputFieldState(),
        errorState = TextLabelState()
    )
}
