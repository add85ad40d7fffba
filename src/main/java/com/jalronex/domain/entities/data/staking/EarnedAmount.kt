/*
 * Pairs a BigDecimal amount with the fiat currency it belongs to.
 */
package com.jalronex.domain.entities.data.staking

import com.jalronex.domain.entities.data.currency.Currency
import java.math.BigDecimal

data class EarnedAmount(
    val currency: Currency.Fiat,
    val amount: BigDecimal
)
