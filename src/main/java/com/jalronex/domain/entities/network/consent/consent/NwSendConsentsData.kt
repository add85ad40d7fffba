package com.jalronex.domain.entities.network.consent.consent

import serialization.JsonFieldName

/**
 * Outgoing consents reuse NwConsentData, so each one carries a uuid and an optional createdAt.
 */
data class NwSendConsentsData(
    @field:JsonFieldName("consents")
    val consents: List<NwConsentData>,
)
