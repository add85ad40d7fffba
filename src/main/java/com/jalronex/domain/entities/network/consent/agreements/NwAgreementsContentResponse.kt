package com.jalronex.domain.entities.network.consent.agreements

import app.datetime.DateTime
import serialization.JsonFieldName

/**
 * Wraps the list of agreement contents under the "versions" key.
 */
data class NwAgreementsContentResponse(
    @field:JsonFieldName("versions")
    val versions: List<NwAgreementsContentResponse.NwAgreementContent>,
) {
    /**
     * Reuses NwAgreementsUnsignedResponse.AgreementType. url is the only nullable field, so
     * callers must handle a missing link.
     */
    data class NwAgreementContent(
        @field:JsonFieldName("agreementType")
        val agreementType: NwAgreementsUnsignedResponse.AgreementType,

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
    )
}
