/*
 * Property reference to FiatWithdrawState::headerBalance, passed to onCollectLatest by the
 * withdraw fragment.
 */
package app.binding

internal val HeaderBalanceProperty = FiatWithdrawState::headerBalance
