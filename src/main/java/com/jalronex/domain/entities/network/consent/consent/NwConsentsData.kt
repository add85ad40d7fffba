/*
 * Wraps a list of consent records under the JSON key consents.
 */
package com.jalronex.domain.entities.network.consent.consent

import com.google.gson.annotations.SerializedName

data class NwConsentsData(
    @field:SerializedName("consents")
    val consents: List<NwConsentData>,
)
