package com.jalronex.domain.entities.network.consent.agreements

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

/**
 * Wraps the "agreements" array of the response. Each entry describes one agreement document.
 */
data class NwAgreementsUnsignedResponse(
    @field:SerializedName("agreements")
    val agreements: List<NwAgreement>
) {
    /**
     * Only url is typed nullable. currentVersion is an Int, while semanticVersion keeps the
     * version as text.
     */
    data class NwAgreement(
        @field:SerializedName("agreementType")
        val agreementType: AgreementType,
        @field:SerializedName("currentVersion")
        val currentVersion: Int,
        @field:SerializedName("url")
        val url: String?,
        @field:SerializedName("semanticVersion")
        val semanticVersion: String,
        @field:SerializedName("policyHeader")
        val policyHeader: String,
        @field:SerializedName("policyHeaderWithArticle")
        val policyHeaderWithArticle: String,
        @field:SerializedName("content")
        val content: String,
        @field:SerializedName("createdAt")
        val createdAt: DateTime,
        @field:SerializedName("isNew")
        val isNew: Boolean,
        @field:SerializedName("required")
        val required: Boolean,
    )

    enum class AgreementType {
        /**
         * The annotation string is the value matched in JSON. A constant can be renamed only if
         * its string stays unchanged.
         */
        @SerializedName("PRIVACY_POLICY_GENERAL")
        PRIVACY_POLICY_GENERAL,
        @SerializedName("TERMS_OF_USE_GENERAL")
        TERMS_OF_USE_GENERAL,
        @SerializedName("TERMS_OF_USE_STAKING")
        TERMS_OF_USE_STAKING,
        @SerializedName("TERMS_OF_USE_CHALLENGE")
        TERMS_OF_USE_CHALLENGE,
        @SerializedName("CUSTODY_TERMS_AND_CONDITIONS")
        CUSTODY_TERMS_AND_CONDITIONS,
        @SerializedName("BEST_EXECUTION_POLICY")
        BEST_EXECUTION_POLICY,
        @SerializedName("AUTO_BUY_POLICY")
        AUTO_BUY_POLICY,
        @SerializedName("REFERRALS_TERMS_AND_CONDITIONS")
        REFERRALS_TERMS_AND_CONDITIONS,
    }
}
