package authstep

/**
 * The host of the auth steps: where a step goes when it is done or given up.
 */
interface AuthStepListener {
    /** Back to the start step, with no code. */
    fun returnToStart()

    /** The password step is done: the session's passcode step. */
    fun openMain()

    /** Back from the password step to the code step. */
    fun onReturnToOtp()
}
