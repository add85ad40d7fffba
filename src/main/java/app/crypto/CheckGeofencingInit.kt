package app.crypto

/**
 * Runs the geofencing check. A detected VPN takes precedence over a country restriction, and a
 * clear result navigates on.
 */
suspend fun WalletPickerViewModel.checkGeofencingInit() {
  val geo = (interactor as FlowInteractor).authRepo.checkAuthGeofencing()
  when {
    geo.vpnDetected -> emitEvent(VpnDetectedAction)
    geo.countryRestricted -> emitEvent(CountryRestrictedAction)
    else -> navigateToResult()
  }
}
