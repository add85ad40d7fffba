/*
 * Gson model of an accepted terms-of-use record: its version number, document URL and creation
 * time.
 */
package com.jalronex.domain.enums.consents

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

data class FiatAcceptedTermsOfUseResponse(
    @SerializedName("version") val version: Int,
    @SerializedName("url") val url: String,
    @SerializedName("createdAt") val createdAt: DateTime,
)
