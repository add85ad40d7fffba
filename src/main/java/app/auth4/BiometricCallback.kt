package app.auth4

import app.support.p6_2
import u.p_2

/**
 * d and c both call onFailure, discarding errString; e calls onSuccess, discarding result.
 */
internal class BiometricCallback(
    private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit,
) : p6_2() {
    override fun d() = onFailure()
    override fun c(errString: CharSequence) = onFailure()
    override fun e(result: p_2) = onSuccess()
}
