package com.jalronex.domain.enums.consents

import com.google.gson.annotations.SerializedName as b_2

/**
 * Pairs a uuid string with an integer terms-of-use version.
 */
data class FiatTermsOfUseBody(
    @b_2("uuid") val uuid: String,
    @b_2("termsOfUseVersion") val termsOfUseVersion: Int,
)
