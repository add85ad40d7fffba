package com.jalronex.domain.entities.network.consent.agreements

import serialization.JsonFieldName

/**
 * agreementType is a raw String here, while NwAgreementContent types it as AgreementType.
 */
data class NwAgreementVersion(
    @field:JsonFieldName("agreementType")
    val agreementType: String,

    @field:JsonFieldName("currentVersion")
    val currentVersion: Int,

    @field:JsonFieldName("url")
    val url: String,
)
