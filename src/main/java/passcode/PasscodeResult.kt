package passcode

import effects.UiEffect

/**
 * Two results are equal when their passcodes are equal. toString labels the object "Result"
 * instead of the class name.
 */
data class PasscodeResult(
    val passcode: String,
) : UiEffect {
    override fun toString(): String = "Result(passcode=$passcode)"
}
