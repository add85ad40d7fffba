/*
 * Property reference to FiatWithdrawState::rateAmount, passed to onCollectLatest by the withdraw
 * fragment.
 */
package app.binding

internal val RateAmountProperty = FiatWithdrawState::rateAmount
