package app.payment3

/** The payment went through: the screen opens the success result and closes. */
data object ShowSuccessResult : ComponentEvent

/** The payment failed: the screen opens the failure result and closes. */
data object ShowErrorResult : ComponentEvent
