/*
 * Gson model of the current terms-of-use version number and its URL.
 */
package com.jalronex.domain.enums.consents

import com.google.gson.annotations.SerializedName

data class FiatActualTermsOfUseResponse(
    @SerializedName("currentVersion") val currentVersion: Int,
    @SerializedName("url") val url: String,
)
