/*
 * Property reference to FiatWithdrawState::description, passed to onCollectLatest by the withdraw
 * fragment.
 */
package app.binding

internal val DescriptionProperty = FiatWithdrawState::description
