/*
 * Property reference to FiatWithdrawState::availableAmount, passed to onCollectLatest by the
 * withdraw fragment.
 */
package app.binding

internal val AvailableAmountProperty = FiatWithdrawState::availableAmount
