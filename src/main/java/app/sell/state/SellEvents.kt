package app.sell.state

import effects.UiEvent

/** Clears the shown error; a back press counts as dismissing it. */
object ErrorDismissEvent : VpnEvent

/** Hands the chosen pair and amounts to the shared sell state and opens the payment method choice. */
object SubmitExchangeEvent : VpnEvent

/** Closes the sell screen. */
object CloseEffect : UiEvent
