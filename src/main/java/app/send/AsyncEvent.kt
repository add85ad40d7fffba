package app.send

import effects.UiEvent

/**
 * What TransferViewModel asks the send screen to do: confirm the network, confirm the transfer with its fee.
 */
interface AsyncEvent : UiEvent
