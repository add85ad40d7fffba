/*
 * JSON body that pairs a uuid with a terms-of-use version number.
 */
package com.jalronex.domain.enums.consents

import com.google.gson.annotations.SerializedName

data class FiatTermsOfUseBody(
    @SerializedName("uuid") val uuid: String,
    @SerializedName("termsOfUseVersion") val termsOfUseVersion: Int,
)
