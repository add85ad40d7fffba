package app.evnelor

import effects.UiEvent

/**
 * What the deposit start screen is told to do once its checks are done.
 */
interface DepositAction : UiEvent
