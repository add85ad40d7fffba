/*
 * Carries the user's biometrics choice; the wallet id defaults to null.
 */
package app.passcode

data class BiometricsEnableEvent(val isEnable: Boolean, val fiatWalletUuid: String? = null): AuthPasscodeEvent
