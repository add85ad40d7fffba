/*
 * Gson request body for accepting user agreements: the accepted version number of each policy,
 * plus the user's country and IP address, each written under the JSON key in its SerializedName.
 */
package com.jalronex.domain.entities.network.consent.agreements

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a caller can pass by name only the versions
 * being accepted.
 */
data class NwAcceptUserAgreementsBody(
    @field:SerializedName("termsOfUseVersion")
    val termsOfUseVersion: Int? = null,

    @field:SerializedName("privacyPolicyVersion")
    val privacyPolicyVersion: Int? = null,

    @field:SerializedName("custodyTermsAndConditionsVersion")
    val custodyTermsAndConditionsVersion: Int? = null,

    @field:SerializedName("bestExecutionPolicyVersion")
    val bestExecutionPolicyVersion: Int? = null,

    @field:SerializedName("autoBuyPolicyVersion")
    val autoBuyPolicyVersion: Int? = null,

    @field:SerializedName("referralsTermsAndConditionsVersion")
    val referralsTermsAndConditionsVersion: Int? = null,

    @field:SerializedName("country")
    val country: String? = null,

    @field:SerializedName("ipAddress")
    val ipAddress: String? = null,
)
