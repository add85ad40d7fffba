package app.fiat.withdraw

import effects.UiEvent

/**
 * What WithdrawViewModel asks the withdrawal screen to do: start it, show its success or its error.
 */
interface WithdrawEffect : UiEvent
