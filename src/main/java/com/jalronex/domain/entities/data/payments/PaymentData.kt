/*
 * Immutable value holding reference and payment ids plus the linkTo3ds string.
 */
package com.jalronex.domain.entities.data.payments

data class PaymentData(
    val referenceId: String,
    val paymentId: String,
    val linkTo3ds: String
)
