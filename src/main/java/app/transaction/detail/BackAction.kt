package app.transaction.detail

/**
 * Closes the transaction details screen (back, with the keyboard hidden).
 */
data object BackAction : FormContent
