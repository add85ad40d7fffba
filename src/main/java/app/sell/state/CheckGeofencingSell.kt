/*
 * Runs the geofencing check before selling. A VPN emits a UI event, a restricted country emits a
 * common effect, and otherwise the exchange is submitted.
 */
package app.sell.state

import app.exchange4.ExchangeRepositoryImpl
import effects.CountryRestrictedEvent

suspend fun SellCryptoViewModel.checkGeofencingSell() {
  // Requires the interactor to be an ExchangeRepositoryImpl; otherwise the cast throws.
  val geo = (interactor as ExchangeRepositoryImpl).authMediator.checkAuthGeofencing()
  when {
    geo.vpnDetected -> emitEvent(VpnDetectedAction)
    geo.countryRestricted -> emitCommonEvent(CountryRestrictedEvent)
    else -> dispatchEvent(SubmitExchangeEvent)
  }
}

/** The geofencing check's names for the view model's emitUiEvent and emitCommonEffect. */
private fun SellCryptoViewModel.emitEvent(event: effects.UiEvent) = emitUiEvent(event)

private fun SellCryptoViewModel.emitCommonEvent(effect: effects.UiEffect) = emitCommonEffect(effect)
