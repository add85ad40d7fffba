package app.withdraw

/**
 * The host of the withdraw confirm screen (a parent fragment or the activity): the screen hands it
 * the transaction to create.
 */
interface FiatWithdrawConfirmListener
