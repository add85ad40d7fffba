/*
 * Holds one country's phone dialing details and two availability flags.
 */
package com.jalronex.domain.entities.data.phone

import com.jalronex.domain.enums.country.CountryCode
import java.io.Serializable

/**
 * Java serialization of this class also requires CountryCode to be serializable.
 */
data class PhoneData(
    val countryCode: CountryCode,
    val countryName: String,
    val callingCode: String,
    val leadingDigits: String?,
    val example: String,
    val isAllow: Boolean,
    val isActive: Boolean
) : Serializable
