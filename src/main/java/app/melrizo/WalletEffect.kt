package app.melrizo

import effects.UiEvent

/**
 * What the wallet picker's view model asks its screen to do.
 */
interface WalletEffect : UiEvent {

    object NavigateHomeEffect : WalletEffect

    object CountryRestrictedEffect : WalletEffect

    object VpnDetectedEffect : WalletEffect
}
