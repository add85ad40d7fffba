package com.jalronex.domain.entities.network.consent.agreements

import com.google.gson.annotations.SerializedName

/**
 * Request body for accepting agreements. The JSON keys come from the JsonFieldName annotations, so
 * renaming a property leaves the wire format unchanged. Every field may be null.
 */
data class NwAcceptUserAgreementsBody(
    @field:SerializedName("termsOfUseVersion")
    val termsOfUseVersion: Int?,

    @field:SerializedName("privacyPolicyVersion")
    val privacyPolicyVersion: Int?,

    @field:SerializedName("custodyTermsAndConditionsVersion")
    val custodyTermsAndConditionsVersion: Int?,

    @field:SerializedName("bestExecutionPolicyVersion")
    val bestExecutionPolicyVersion: Int?,

    @field:SerializedName("autoBuyPolicyVersion")
    val autoBuyPolicyVersion: Int?,

    @field:SerializedName("referralsTermsAndConditionsVersion")
    val referralsTermsAndConditionsVersion: Int?,

    @field:SerializedName("country")
    val country: String?,

    @field:SerializedName("ipAddress")
    val ipAddress: String?,
)
