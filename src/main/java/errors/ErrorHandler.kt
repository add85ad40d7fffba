package errors

/**
 * The merged error callbacks that capture nothing (`ErrorHandler(kind)`), handed to a request's
 * launchWithErrorHandler. Kinds written so far:
 * 18 - the IBAN account creation (accountcreation.PhoneFlowViewModel): a failure leaves the screen
 *      as it is (the base view model has already handled the error).
 */
class ErrorHandler(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when (kind) {
            18 -> Unit
            else -> throw IllegalArgumentException("ErrorHandler kind $kind")
        }
    }
}
