package app.crypto

import app.order.OrderEvent

/**
 * The VPN check came back passed (the result screen's RESULT_OK): the sell review confirms again,
 * the location check first.
 */
val CryptoResultEvent: OrderEvent = OrderEvent.ConfirmClick
