package app.sell.state

import effects.UiEvent

/** Runs the geofencing check before the submit (sent on Continue). */
object ErrorDismissEvent : VpnEvent

/** Hands the chosen pair and amounts to the shared sell state and opens the payment method choice. */
object SubmitExchangeEvent : VpnEvent

/** Closes the sell screen. */
object CloseEffect : UiEvent

/** The continue bar's Continue. */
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
