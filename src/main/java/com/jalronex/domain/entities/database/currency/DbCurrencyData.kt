/*
 * Holds one stored currency record as plain values, where only the country code may be null.
 */
package com.jalronex.domain.entities.database.currency

import java.io.Serializable

data class DbCurrencyData(
    val code: String,
    val numericCode: String,
    val name: String,
    val symbol: String,
    val direction: String,
    val minorUnit: Int,
    val countryAlpha2Code: String?
) : Serializable
