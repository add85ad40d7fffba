package app.state5

import effects.UiEvent

/**
 * The wallet card screen's actions (copy the address, open ZenriRex...): its view model emits
 * them and WalletCardFragment handles them in handleScreenAction.
 */
interface OpenedFrom : UiEvent
