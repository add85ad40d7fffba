package com.jalronex.domain.enums.consents

import com.google.gson.annotations.SerializedName as b_2

/**
 * Latest terms version and link; the version is an Int, not text.
 */
data class FiatActualTermsOfUseResponse(
    @b_2("currentVersion") val currentVersion: Int,
    @b_2("url") val url: String,
)
