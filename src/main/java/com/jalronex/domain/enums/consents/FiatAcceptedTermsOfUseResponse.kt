package com.jalronex.domain.enums.consents

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds the accepted terms version number and link, plus createdAt.
 */
data class FiatAcceptedTermsOfUseResponse(
    @b_2("version") val version: Int,
    @b_2("url") val url: String,
    @b_2("createdAt") val createdAt: DateTime,
)
