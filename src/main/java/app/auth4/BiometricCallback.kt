package app.auth4

import androidx.biometric.BiometricPrompt

/**
 * A failed attempt and an error both call onFailure, discarding the error; success calls
 * onSuccess, discarding the result.
 */
internal class BiometricCallback(
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit,
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationFailed() = onFailure()
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onFailure()
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()
}
