/*
 * Carries a biometrics on/off flag and an optional fiat wallet uuid.
 */
package app.auth4

data class BiometricsEnableEvent(
    val isEnable: Boolean,
    val fiatWalletUuid: String?
) : AuthUiEvent
