package passcode

import effects.UiEffect
import effects.UiEvent

/**
 * The entry step's result, handed to its screen's handleScreenAction. Two results are equal when their passcodes are equal. toString labels the object "Result"
 * instead of the class name.
 */
data class PasscodeResult(
    val passcode: String,
) : UiEffect, UiEvent {
    override fun toString(): String = "Result(passcode=$passcode)"
}
