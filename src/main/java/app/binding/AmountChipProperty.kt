/*
 * Property reference to FiatWithdrawState::amountChip, passed to onCollectLatest by the withdraw
 * fragment.
 */
package app.binding

internal val AmountChipProperty = FiatWithdrawState::amountChip
