package com.jalronex.domain.entities.network.consent.agreements

import serialization.JsonFieldName

/**
 * Request body for accepting agreements. The JSON keys come from the JsonFieldName annotations, so
 * renaming a property leaves the wire format unchanged. Every field may be null.
 */
data class NwAcceptUserAgreementsBody(
    @field:JsonFieldName("termsOfUseVersion")
    val termsOfUseVersion: Int?,

    @field:JsonFieldName("privacyPolicyVersion")
    val privacyPolicyVersion: Int?,

    @field:JsonFieldName("custodyTermsAndConditionsVersion")
    val custodyTermsAndConditionsVersion: Int?,

    @field:JsonFieldName("bestExecutionPolicyVersion")
    val bestExecutionPolicyVersion: Int?,

    @field:JsonFieldName("autoBuyPolicyVersion")
    val autoBuyPolicyVersion: Int?,

    @field:JsonFieldName("referralsTermsAndConditionsVersion")
    val referralsTermsAndConditionsVersion: Int?,

    @field:JsonFieldName("country")
    val country: String?,

    @field:JsonFieldName("ipAddress")
    val ipAddress: String?,
)
