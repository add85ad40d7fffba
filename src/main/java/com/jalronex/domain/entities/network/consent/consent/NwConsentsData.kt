package com.jalronex.domain.entities.network.consent.consent

import serialization.JsonFieldName

/**
 * Same shape as NwSendConsentsData: a "consents" list of NwConsentData.
 */
data class NwConsentsData(
    @field:JsonFieldName("consents")
    val consents: List<NwConsentData>,
)
