package app.payment2

/**
 * Tells the payment options screen to open the sheet that removes saved cards.
 */
internal data object ErrorCause : PaymentScreenState
