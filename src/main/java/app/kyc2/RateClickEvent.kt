/*
 * Verification event that carries a single Rate value.
 */
package app.kyc2

internal data class RateClickEvent(val rate: Rate) : VerificationEvent
