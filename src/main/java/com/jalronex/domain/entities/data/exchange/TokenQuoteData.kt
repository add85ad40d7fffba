/*
 * Immutable quote figures for one token, labelled by currencyCode and serializable through
 * java.io.
 */
package com.jalronex.domain.entities.data.exchange

import java.io.Serializable

/**
 * The constructor does not check the Double fields, so negative or NaN figures are kept as given.
 */
data class TokenQuoteData(
    val currencyCode: String,
    val totalSupply: Double,
    val circulatingSupply: Double,
    val circulatingSupplyPercent: Double,
    val volume24h: Double,
    val volumeChange24h: Double,
    val marketCap: Double
): Serializable
