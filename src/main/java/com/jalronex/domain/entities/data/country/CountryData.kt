/*
 * Bundles a country's name, CountryCode value and alpha-3 string with two independent Boolean
 * flags, isAllow and isActive.
 */
package com.jalronex.domain.entities.data.country

import com.jalronex.domain.enums.country.CountryCode

data class CountryData(
    val name: String,
    val code: CountryCode,
    val alpha3Code: String,
    val isAllow: Boolean,
    val isActive: Boolean
)
