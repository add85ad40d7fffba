/*
 * Pairs a privacy policy version number with its URL; equality compares both fields.
 */
package com.jalronex.domain.entities.data.consent.privacypolicy

data class PrivacyPolicyData(
    val version: Int,
    val url: String
)
