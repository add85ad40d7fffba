/*
 * Stores a country's name, alpha2 and alpha3 codes, and two independent Boolean flags.
 */
package com.jalronex.domain.entities.database.country

data class DbCountryData(
    val name: String,
    val alpha2Code: String,
    val alpha3Code: String,
    val isAllow: Boolean,
    val isActive: Boolean
)
