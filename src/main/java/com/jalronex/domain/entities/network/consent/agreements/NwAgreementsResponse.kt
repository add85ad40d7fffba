package com.jalronex.domain.entities.network.consent.agreements

import serialization.JsonFieldName

/**
 * Same "versions" wrapper as NwAgreementsContentResponse, but it holds NwAgreementVersion entries.
 */
data class NwAgreementsResponse(
    @field:JsonFieldName("versions")
    val versions: List<NwAgreementVersion>,
)
