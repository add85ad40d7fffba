package app.buy

import app.state.BaseState

/** The buy review's state: the amount asked for, the fee (null when none was given) and the payment option's name. */
data class DepositState(
    val intentAmount: Double,
    val fee: Double?,
    val paymentOption: String?,
) : BaseState()
