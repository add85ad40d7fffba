package passcode

/**
 * What a passcode entry step reports to its host: the entered passcode for the given step, and
 * the function that resets the entry when the host rejects it. (The Kotlin form of
 * PasscodeCallback.java.)
 */
interface PasscodeCallback {
    fun verifyPasscode(step: Int, passcode: String, onError: () -> Unit)
}
