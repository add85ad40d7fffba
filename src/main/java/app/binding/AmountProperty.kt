/*
 * Property reference to FiatWithdrawState::amount, passed to onCollectLatest by the withdraw
 * fragment.
 */
package app.binding

internal val AmountProperty = FiatWithdrawState::amount
