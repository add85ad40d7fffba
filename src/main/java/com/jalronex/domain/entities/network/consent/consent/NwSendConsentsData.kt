/*
 * Holds consent records under the key consents, matching NwConsentsData field for field.
 */
package com.jalronex.domain.entities.network.consent.consent

import com.google.gson.annotations.SerializedName

data class NwSendConsentsData(
    @field:SerializedName("consents")
    val consents: List<NwConsentData>,
)
