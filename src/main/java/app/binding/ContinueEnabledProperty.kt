/*
 * Property reference to FiatWithdrawState::continueEnabled, passed to onCollectLatest by the
 * withdraw fragment.
 */
package app.binding

internal val ContinueEnabledProperty = FiatWithdrawState::continueEnabled
