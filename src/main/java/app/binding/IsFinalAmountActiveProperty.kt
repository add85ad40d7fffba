/*
 * Property reference to FiatWithdrawState::isFinalAmountActive, passed to onCollectLatest by the
 * withdraw fragment.
 */
package app.binding

internal val IsFinalAmountActiveProperty = FiatWithdrawState::isFinalAmountActive
