package com.garvatro.components.interfaces.model

/** Where the payment of a component stands. */
sealed class PaymentState {
    /** Nothing submitted yet, or the payer may try again. */
    object Default : PaymentState()

    /** Submitted; waiting for the answer. */
    object InProgress : PaymentState()

    /** Paid. */
    object Completed : PaymentState()

    /** Refused; [message] tells the payer why. */
    data class Declined(val message: String?) : PaymentState()
}
