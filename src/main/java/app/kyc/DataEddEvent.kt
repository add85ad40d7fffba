/*
 * Carries the token that launches the identity SDK in EDD mode.
 */
package app.kyc

data class DataEddEvent(val token: String) : KycEvent
