/*
 * Property reference to FiatWithdrawState::finalAmount, passed to onCollectLatest by the withdraw
 * fragment.
 */
package app.binding

internal val FinalAmountProperty = FiatWithdrawState::finalAmount
