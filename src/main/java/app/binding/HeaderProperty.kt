/*
 * Property reference to FiatWithdrawState::header, passed to onCollectLatest by the withdraw
 * fragment.
 */
package app.binding

internal val HeaderProperty = FiatWithdrawState::header
