/*
 * Property reference to FiatWithdrawState::amountCurrency, passed to onCollectLatest by the
 * withdraw fragment.
 */
package app.binding

internal val AmountCurrencyProperty = FiatWithdrawState::amountCurrency
