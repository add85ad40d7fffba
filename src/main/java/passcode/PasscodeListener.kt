package passcode

/**
 * The host of the forgotten-passcode sheet: its reset button opens the forgot-passcode step.
 */
interface PasscodeListener {
    fun onResetPasscodeClicked()
}
