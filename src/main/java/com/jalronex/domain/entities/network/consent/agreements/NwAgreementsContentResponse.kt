/*
 * Response that Gson reads into a list of NwAgreementContent entries, each holding an agreement's
 * full text, headers and versions.
 */
package com.jalronex.domain.entities.network.consent.agreements

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

data class NwAgreementsContentResponse(
    @field:SerializedName("versions")
    val versions: List<NwAgreementsContentResponse.NwAgreementContent>,
) {
    data class NwAgreementContent(
        @field:SerializedName("agreementType")
        val agreementType: NwAgreementsUnsignedResponse.AgreementType,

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
    )
}
