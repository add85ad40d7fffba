/*
 * Holds a spare change's uuid, status and target currency, plus its threshold and multiplier as
 * BigDecimal values.
 */
package com.jalronex.domain.entities.data.sparechange

import java.math.BigDecimal

data class SpareChange(
    val uuid: String,
    val status: String,
    val targetCurrency: String,
    val threshold: BigDecimal,
    val multiplier: BigDecimal
)
