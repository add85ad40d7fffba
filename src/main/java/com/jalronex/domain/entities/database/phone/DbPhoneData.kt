/*
 * Immutable record of one country's dialing data; only leadingDigits may be null.
 */
package com.jalronex.domain.entities.database.phone

data class DbPhoneData(
    val countryCode: String,
    val countryName: String,
    val callingCode: String,
    val leadingDigits: String?,
    val example: String,
    val isAllow: Boolean,
    val isActive: Boolean
)
