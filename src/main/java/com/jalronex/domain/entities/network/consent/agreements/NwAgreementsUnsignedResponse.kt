/*
 * Gson maps a response listing agreements into these classes: each entry holds one agreement's
 * type, version number and version string, header texts, body content, creation time and
 * isNew/required flags.
 */
package com.jalronex.domain.entities.network.consent.agreements

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwAgreementsUnsignedResponse(
    @field:JsonFieldName("agreements")
    val agreements: List<NwAgreement>
) {
    /**
     * url is the only nullable property here; the rest are declared non-null.
     */
    data class NwAgreement(
        @field:JsonFieldName("agreementType")
        val agreementType: AgreementType,
        @field:JsonFieldName("currentVersion")
        val currentVersion: Int,
        @field:JsonFieldName("url")
        val url: String?,
        @field:JsonFieldName("semanticVersion")
        val semanticVersion: String,
        @field:JsonFieldName("policyHeader")
        val policyHeader: String,
        @field:JsonFieldName("policyHeaderWithArticle")
        val policyHeaderWithArticle: String,
        @field:JsonFieldName("content")
        val content: String,
        @field:JsonFieldName("createdAt")
        val createdAt: DateTime,
        @field:JsonFieldName("isNew")
        val isNew: Boolean,
        @field:JsonFieldName("required")
        val required: Boolean,
    )

    enum class AgreementType {
        /**
         * Each constant's serialized name equals its Kotlin name, so Gson matches the JSON string
         * exactly, case included.
         */
        @JsonFieldName("PRIVACY_POLICY_GENERAL")
        PRIVACY_POLICY_GENERAL,
        @JsonFieldName("TERMS_OF_USE_GENERAL")
        TERMS_OF_USE_GENERAL,
        @JsonFieldName("TERMS_OF_USE_STAKING")
        TERMS_OF_USE_STAKING,
        @JsonFieldName("TERMS_OF_USE_CHALLENGE")
        TERMS_OF_USE_CHALLENGE,
        @JsonFieldName("CUSTODY_TERMS_AND_CONDITIONS")
        CUSTODY_TERMS_AND_CONDITIONS,
        @JsonFieldName("BEST_EXECUTION_POLICY")
        BEST_EXECUTION_POLICY,
        @JsonFieldName("AUTO_BUY_POLICY")
        AUTO_BUY_POLICY,
        @JsonFieldName("REFERRALS_TERMS_AND_CONDITIONS")
        REFERRALS_TERMS_AND_CONDITIONS,
    }
}
