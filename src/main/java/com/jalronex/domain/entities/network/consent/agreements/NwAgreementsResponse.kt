/*
 * Response listing only each agreement's type, current version and URL, with no document text.
 */
package com.jalronex.domain.entities.network.consent.agreements

import com.google.gson.annotations.SerializedName

data class NwAgreementsResponse(
    @field:SerializedName("versions")
    val versions: List<NwAgreementVersion>,
)
