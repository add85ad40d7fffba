/*
 * Pairs a terms-of-use version number with its URL; equality compares both fields.
 */
package com.jalronex.domain.entities.data.consent.termsofuse

data class TermsOfUseData(
    val version: Int,
    val url: String
)
