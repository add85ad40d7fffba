/*
 * Gson request body that reports the version numbers of the terms of use and privacy policy a user
 * accepted. It also carries two optional policy versions.
 */
package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwAgreementVersionsBody(
    @JsonFieldName("termsOfUseVersion")
    val termsOfUseVersion: Int,
    @JsonFieldName("privacyPolicyVersion")
    val privacyPolicyVersion: Int,
    @JsonFieldName("custodyTermsAndConditionsVersion")
    val custodyTermsAndConditionsVersion: Int? = null,
    @JsonFieldName("bestExecutionPolicyVersion")
    val bestExecutionPolicyVersion: Int? = null,
) {

    override fun toString(): String {
        return "NwAgreementVersionsBody(" +
                "termsOfUseVersion=$termsOfUseVersion, " +
                "privacyPolicyVersion=$privacyPolicyVersion, " +
                "custodyTermsAndConditionsVersion=$custodyTermsAndConditionsVersion, " +
                "bestExecutionPolicyVersion=$bestExecutionPolicyVersion" +
                ")"
    }
}
