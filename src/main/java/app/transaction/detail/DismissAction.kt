package app.transaction.detail

/**
 * Shows ButtonsFragment over the transaction details screen.
 */
data object DismissAction : FormContent
