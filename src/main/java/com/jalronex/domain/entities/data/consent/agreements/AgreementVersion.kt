/*
 * Holds one agreement type's key, current version number and URL.
 */
package com.jalronex.domain.entities.data.consent.agreements

data class AgreementVersion(
    val agreementType: String,
    val currentVersion: Int,
    val url: String,
)
