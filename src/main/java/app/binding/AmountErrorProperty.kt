/*
 * Property reference to FiatWithdrawState::amountError, passed to onCollectLatest by the withdraw
 * fragment.
 */
package app.binding

internal val AmountErrorProperty = FiatWithdrawState::amountError
