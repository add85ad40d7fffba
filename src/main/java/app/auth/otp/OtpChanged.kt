/*
 * Event that carries a new string value as an AgreementsRequestEvent.
 */
package app.auth.otp

internal data class OtpChanged(
    val value: String,
) : AgreementsRequestEvent
