/*
 * Gson model of a response that carries only a uuid string.
 */
package com.jalronex.domain.enums.consents

import com.google.gson.annotations.SerializedName

data class FiatTermsOfUseResponse(
    @SerializedName("uuid") val uuid: String,
)
