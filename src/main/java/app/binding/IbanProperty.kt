/*
 * Property reference to FiatWithdrawState::iban, passed to onCollectLatest by the withdraw
 * fragment.
 */
package app.binding

internal val IbanProperty = FiatWithdrawState::iban
