package app.sell.state

import effects.UiEvent

/** Clears the shown error; a back press counts as dismissing it. */
object ErrorDismissEvent : VpnEvent

/** Hands the chosen pair and amounts to the shared sell state and opens the payment method choice. */
object SubmitExchangeEvent : VpnEvent

/** Closes the sell screen. */
object CloseEffect : UiEvent

/** The back button: dismisses the shown error. */
object BackPressedEvent : VpnEvent

/** The currency picker opened: the amounts follow the user's language. */
object ChooseCurrencyEvent : VpnEvent

/** Lets one pending exchange result through to the screen. */
object ChooseFiatEvent : VpnEvent

/** The exchange was refreshed: the screen closes. */
object ExchangeRefreshEvent : VpnEvent

/** A VPN is on: the screen opens the VPN result screen, whose OK resubmits. */
object ShowResultEffect : VpnIntent

/** The geofencing check's name for [ShowResultEffect]. */
typealias VpnDetectedAction = ShowResultEffect

/** The source currency row was tapped. */
object FromCurrencyClickedEvent : VpnEvent
