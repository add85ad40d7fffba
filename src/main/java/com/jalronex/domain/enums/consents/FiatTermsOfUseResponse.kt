package com.jalronex.domain.enums.consents

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds just a uuid string, with no version or URL fields.
 */
data class FiatTermsOfUseResponse(
    @b_2("uuid") val uuid: String,
)
