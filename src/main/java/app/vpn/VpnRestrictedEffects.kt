package app.vpn

/** The geofencing check could not reach the server: show the connection error. */
data object ConnectionErrorEffect : NavigationEvent

/** The user's country or IP is restricted: back to the failure result. */
data object RestrictedNavigationEffect : NavigationEvent

/** The check passed: close the result screen with RESULT_OK. */
data object CloseWithResultEffect : NavigationEvent

/** Checks whether fiat operations (IBAN withdrawals) are allowed now. */
data object IbanCheckEvent : ScreenEvent2
