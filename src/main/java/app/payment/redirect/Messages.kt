package app.payment.redirect

/**
 * Message strings used by [PaymentRedirectController] when a redirect outcome produces a
 * [com.garvatro.components.interfaces.error.CheckoutError.PaymentMethod] error.
 *
 * The companion object of [PaymentRedirectController] holds two instances: one for 3DS flows and
 * one for generic redirect flows.
 */
internal data class Messages(
    /** Used for `context=user_cancelled` and `context=host_activity_finished`. */
    val cancelled: String,
    /** Used when the error stack names none of the known contexts. */
    val dismissed: String,
    /** Used for `context=host_activity_unavailable`. */
    val noActivityContext: String,
    /** Used for `context=launch_failed`. */
    val launchFailed: String,
)
