/*
 * Daily and weekly card payment limits, kept as BigDecimal for exact decimal amounts.
 */
package com.jalronex.domain.entities.data.payments

import java.math.BigDecimal

data class CardPaymentLimit(
    val daily: BigDecimal,
    val weekly: BigDecimal
)
