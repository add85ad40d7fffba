package com.garvatro.components.interfaces.model.extensions

import com.garvatro.components.interfaces.model.PaymentState

/** True while a payment runs or once it is paid: the payer may not submit again. */
fun PaymentState.isInProgressOrCompleted(): Boolean =
    this == PaymentState.InProgress || this == PaymentState.Completed
