/*
 * Holds the spare change screen state; equality, hash and text depend only on the button state, so
 * instances with equal button states compare equal.
 */
package app.actions2

import app.button.ButtonState
import app.state.BaseState

class SpareChangeState(val buttonState: ButtonState): BaseState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true; if (other !is SpareChangeState) return false
        return buttonState == other.buttonState
    }
    override fun hashCode(): Int = buttonState.hashCode()
    override fun toString(): String = "SpareChangeState(buttonState=$buttonState)"
}
