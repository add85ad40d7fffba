/*
 * Decides where the wallet picker goes once opened: dashboard deposits go straight to the list,
 * other modes run the auth geofencing check, whose VPN flag is tested before the country flag.
 */
package app.melrizo

import app.interactor.impl.WalletPickerInteractorImpl
import com.jalronex.domain.enums.wallet.WalletPickerMode

suspend fun checkGeofencing(viewModel: WalletPickerViewModel) {
    // Throws IllegalStateException when no DataEvent has stored a mode yet.
    val mode = viewModel.pickerMode ?: error("No mode")

    // Dashboard deposits skip the geofencing check — navigate directly
    if (mode == WalletPickerMode.DEPOSIT_DASHBOARD) {
        viewModel.emitEffect(ShowList(mode))
        return
    }

    val result = (viewModel.interactor as WalletPickerInteractorImpl).authMediator.checkAuthGeofencing()
    when {
        result.vpnDetected -> viewModel.emitEffect(WalletEffect.VpnDetectedEffect)
        result.countryRestricted -> viewModel.emitEffect(WalletEffect.CountryRestrictedEffect)
        else -> viewModel.emitEffect(ShowList(mode))
    }
}
