/*
 * Holds one profile section as an immutable record with an identifier, a numeric type, two flags,
 * and optional contact, locale and address fields.
 */
package com.jalronex.domain.entities.database.profile

/**
 * As a data class, two instances are equal when every field matches, and copy() builds a changed
 * instance.
 */
data class DbProfileSectionData(
    val uuid: String,
    val typeId: Int,
    val isVerified: Boolean,
    val isMutable: Boolean,

    val email: String? = null,
    val phone: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val countryAlpha3Code: String? = null,
    val language: String? = null,
    val languageDesignator: String? = null,
    val currencyCode: String? = null,
    val street: String? = null,
    val subStreet: String? = null,
    val state: String? = null,
    val town: String? = null,
    val postCode: String? = null,
    val country: String? = null,
)
