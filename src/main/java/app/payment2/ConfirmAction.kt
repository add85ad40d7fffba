package app.payment2

/**
 * Tells the payment options screen to close (the back click).
 */
internal data object ConfirmAction : PaymentScreenState
