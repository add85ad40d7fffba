/*
 * Property reference to FiatWithdrawState::fee, passed to onCollectLatest by the withdraw
 * fragment.
 */
package app.binding

internal val FeeProperty = FiatWithdrawState::fee
