/*
 * Pairs a fixed amount with a percent, both stored as floating-point Doubles.
 */
package com.jalronex.domain.entities.data.payments

data class Fee(
    val amount: Double,
    val percent: Double
)
