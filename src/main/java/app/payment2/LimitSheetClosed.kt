package app.payment2

/**
 * Sent when the sheet over the payment options is closed; the view model then clears it.
 */
data object LimitSheetClosed : PaymentUiEvent
